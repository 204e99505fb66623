/*
 * Gives every UI test the same toolkit. The card service is started once per test class,
 * activities are started or followed through Robolectric, the main looper is driven with real
 * sleeps until a condition holds, and view trees, list rows and map overlays are read back as
 * plain texts and counts. Session helpers set the shared UserSession state and register users
 * straight on the service over HTTP, so a test can arrange the data a screen will then fetch.
 */
package com.evriTia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.evriTia.mz.ui.MarkerOverlay;
import com.evriTia.mz.util.ParamBean;
import com.evriTia.mz.util.PrefsWriter;
import com.evriTia.mz.util.UserSession;

import java.net.URL;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
		// setup() takes the activity through create, start, resume and becoming visible, so its
		// layout and first-load code have run when this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that {@code from} asked Android to open last (null when none). */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		// getNextStartedActivity takes the intent off Robolectric's record, so a second next() for
		// the same click fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + intent);
		}
		return start(expected, intent);
	}

	/** Lets background work (requests, images) finish and its results reach the main thread. */
	protected static void settle() {
		// A condition that never holds makes this wait the full 300 ms in 20 ms steps, idling the
		// looper at each step.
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
		// Work on background threads takes wall-clock time, so each 20 ms step sleeps for real; a
		// 10000 ms limit means about 500 checks.
		for (long waited = 0; waited < millis; waited += 20) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and keeps looping instead of ending the wait early.
				Thread.currentThread().interrupt();
			}
		}
		// One last idle and check after time runs out, so a result that arrived during the final
		// sleep still counts.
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

	/** The session the launcher leaves in Shanghai: nobody logged in, the city and the device's position kept. */
	protected static void shanghai() {
		UserSession.saveUser(null);
		UserSession.saveCityNo("021");
		UserSession.saveCityName("上海市");
		PrefsWriter.putPrefString(RuntimeEnvironment.getApplication(), "location", "lat", "31.188");
		PrefsWriter.putPrefString(RuntimeEnvironment.getApplication(), "location", "lon", "121.4365");
	}

	/** Calls the card service directly, as another device would. */
	protected static void call(String path) throws Exception {
		new URL(CardServiceStub.baseUrl() + path).openStream().close();
	}

	/** A new registered user holding the given cards, logged in. */
	protected static String user(String... cards) throws Exception {
		// nanoTime % 90000000 is below 90000000, so adding 10000000 gives an eight-digit number
		// and an 11-digit phone starting 135; e.g. a remainder of 5 gives 13510000005.
		String phone = "135" + (System.nanoTime() % 90000000L + 10000000L);
		// A code is asked for this phone before registering, and registration sends the code
		// CardServiceStub.codeFor gives for it.
		call("/appuserInter/codeAppuserInter.dhtml?data.phoneno=" + phone);
		call("/appuserInter/addAppuserInter.dhtml?data.username=" + phone + "&data.password=x&code="
				+ CardServiceStub.codeFor(phone));
		for (String card : cards) {
			call("/appuserInter/addCardAppuserInter.dhtml?data.username=" + phone + "&cardIds=" + card);
		}
		// Only title and card number are set, both to the phone, which puts the session in the
		// logged-in state without going through the login screen.
		ParamBean user = new ParamBean();
		user.setTitle(phone);
		user.setCardNo(phone);
		UserSession.saveUser(user);
		return phone;
	}

	protected static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static ListAdapter rowAdapter(ListView list) {
		ListAdapter a = list.getAdapter();
		// A list with header or footer views wraps its adapter; unwrapping makes indexes count
		// data rows only, so row 0 is the first data row.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	protected static View row(ListView list, int i) {
		// Builds a fresh row view instead of reading an on-screen child, so rows outside the
		// visible area can be read and clicked too.
		return rowAdapter(list).getView(i, null, list);
	}

	/** Each row's texts joined by "|". */
	protected static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		// The adapter is fetched on each pass because a list may have none yet, which gives an
		// empty result.
		for (int i = 0; rowAdapter(list) != null && i < rowAdapter(list).getCount(); i++) {
			out.add(String.join("|", texts(row(list, i))));
		}
		return out;
	}

	/** The list's load-more button, in its footer. */
	protected static Button loadMore(ListView list) {
		HeaderViewListAdapter a = (HeaderViewListAdapter) list.getAdapter();
		// The footer sits at the wrapper's last position, and its first child is taken as the
		// button, so the footer must be a ViewGroup with the button first.
		return (Button) ((ViewGroup) a.getView(a.getCount() - 1, null, list)).getChildAt(0);
	}

	/** How many markers the map shows (-1 when it holds no single marker overlay). */
	protected static int markers(MapView map) {
		// A snapshot, since the map screens fill their overlays from another thread.
		Object[] overlays = map.getOverlays().toArray();
		// Any count of overlays other than one returns -1, so an await on a marker count keeps
		// waiting instead of failing on a cast.
		return overlays.length == 1 ? ((MarkerOverlay) overlays[0]).size() : -1;
	}

	private static void collect(View view, List<String> out) {
		// A view that is not visible is skipped with everything under it, so the texts match what
		// a user can see.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and edit fields extend TextView and are included too; empty texts are left out.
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
