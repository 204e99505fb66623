package com.evriTia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.CardServiceStub;

/** Runs the app under Robolectric against the card-service stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@BeforeClass
	public static void startServer() {
		CardServiceStub.startOnce();
	}

	/** Starts an activity as Android would, through its whole start-up. */
	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that {@code from} asked Android to open last (null when none). */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + intent);
		}
		return start(expected, intent);
	}

	/** Lets background work (requests, images) finish and its results reach the main thread. */
	protected static void settle() {
		waitUntil(() -> false, 300);
	}

	/** Runs the main looper until the condition holds; fails after the time-out. */
	protected static void await(BooleanSupplier condition) {
		if (!waitUntil(condition, 10000)) {
			throw new AssertionError("condition not reached in time");
		}
	}

	/** Counts real sleeps: Robolectric's clock stands still while the looper idles. */
	private static boolean waitUntil(BooleanSupplier condition, long millis) {
		for (long waited = 0; waited < millis; waited += 20) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return condition.getAsBoolean();
	}

	/** The last toast's text, or null. */
	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Every text the view tree shows, in order. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	/** Whether the activity's screen shows the given text somewhere. */
	protected static boolean shows(Activity activity, String text) {
		for (String t : texts(activity.getWindow().getDecorView())) {
			if (t.contains(text)) {
				return true;
			}
		}
		return false;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
