/*
 * Walks the app the way a user sees it at launch. It resolves the MAIN/LAUNCHER activity, starts
 * it, and then follows up to five screens: each time it waits for the activity the current screen
 * opens, prints that screen's visible texts and banner page counts, and then starts the opened
 * activity. Starting, waiting and text collection come from AppTestBase.
 */
package com.evriTia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: the stand-in server up, the launcher activity started as Android would
 * (the manifest's MAIN/LAUNCHER intent), and each screen that opens printed with its texts.
 * It is not part of the test run (see the pom); `mvn -q test -Dtest=AppStart` runs it.
 */
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		// The first resolved activity is used; the package set on the intent limits the query to
		// this app.
		Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		Activity screen = start(type, launch.setClassName(RuntimeEnvironment.getApplication(), type.getName()));
		// Stops after five screens or when a screen opens nothing, so screens that keep opening
		// one another cannot loop forever.
		for (int i = 0; i < 5 && screen != null; i++) {
			final Activity current = screen;
			// Waiting comes before printing, so the printed texts reflect the screen after its
			// loading work has run on the main looper.
			Intent opened = waitForNext(current);
			System.out.println("== " + current.getClass().getSimpleName());
			for (String text : texts(current.getWindow().getDecorView())) {
				System.out.println("   " + text);
			}
			printPages(current.getWindow().getDecorView());
			if (opened == null) {
				break;
			}
			// The opened activity gets the very intent its predecessor built, so its extras arrive
			// as they would in the app.
			screen = start(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened);
		}
	}

	/** Pages of a banner show pictures, not text: print how many there are. */
	private static void printPages(View view) {
		if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
			System.out.println("   [" + ((ViewPager) view).getAdapter().getCount() + " pages]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printPages(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static Intent waitForNext(Activity from) {
		final Intent[] next = new Intent[1];
		try {
			// await keeps idling the main looper and polling, so the assignment keeps the intent
			// as soon as one is recorded; the AssertionError after await's ten-second limit means
			// nothing was opened.
			await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		} catch (AssertionError none) {
			return null;
		}
		return next[0];
	}
}
