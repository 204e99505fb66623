/*
 * Checks the request and navigation rules the screens share, without the card service. serve()
 * starts an HttpServer on a free loopback port, sends one request through HttpRequester three
 * times, and returns the last raw query with the three result codes, so a test can assert both
 * what was sent and how each reply was classified. The other tests cover JsonUtil lookups, the
 * PrefsReader default and ActivityJumper's finish flag.
 */
package com.evriTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evriTia.activity.MainActivity;
import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.HttpRequester;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules that every screen's request, reply and navigation rest on. */
public class CoreTest extends AppTestBase {

	/** A server on loopback that keeps the last query it got and answers three asks alike; the codes come back joined by spaces. */
	private static String[] serve(int status, String body, String[] keys, String[] values) throws Exception {
		// seen[0] is written on the server's thread and read after the server stops; seen[1]
		// collects the codes.
		final String[] seen = new String[2];
		// Port 0 lets the system choose a free port, which getAddress reports back.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			seen[0] = ex.getRequestURI().getRawQuery();
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The length sent is the UTF-8 byte count, not the character count, so a Chinese body
			// arrives whole.
			ex.sendResponseHeaders(status, bytes.length);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/x";
			for (int i = 0; i < 3; i++) {
				// The first code starts the string and each later one follows a space, giving e.g.
				// "20 20 20".
				seen[1] = (i == 0 ? "" : seen[1] + " ") + HttpRequester.request(RuntimeEnvironment.getApplication(), url,
						RequestParams.build(keys, values)).getCode();
			}
		} finally {
			// Stopped in finally, so a request that throws never leaves the server running.
			server.stop(0);
		}
		return seen;
	}

	@Test
	public void requestsEncodeChineseTwiceAndLeaveOutNullValues() throws Exception {
		String[] seen = serve(200, "{\"data\":{}}", new String[] { "cityName", "pageNum", "data.name" },
				new String[] { "上海", "2", null });
		// A 200 reply with a JSON body gives code 20 on every repeat.
		assertEquals("20 20 20", seen[1]);
		// The value is percent-encoded as UTF-8 and then encoded again, so every % from the first
		// pass appears as %25.
		assertTrue(seen[0], seen[0].contains("cityName=%25E4%25B8%258A%25E6%25B5%25B7"));
		assertTrue(seen[0].contains("pageNum=2"));
		// A key with a null value is left out of the query, even when it is the only key.
		assertFalse(seen[0].contains("data.name"));
		assertEquals("20 20 20", serve(200, "{\"data\":{}}", new String[] { "data.name" }, new String[] { null })[1]);
	}

	@Test
	public void requestsReportBadStatusBadJsonAndNoNetwork() throws Exception {
		// Status 500 gives 24, and a body that is not JSON under status 200 gives 25.
		assertEquals("24 24 24", serve(500, "{}", new String[] { "a" }, new String[] { "1" })[1]);
		assertEquals("25 25 25", serve(200, "<html>", new String[] { "a" }, new String[] { "1" })[1]);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : cm.getAllNetworkInfo()) {
			// With every network marked disconnected the request returns 21, even with null
			// parameters and a port nothing listens on.
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		assertEquals(21, HttpRequester.request(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/x", null)
				.getCode());
	}

	@Test
	public void jsonReadsMissingKeysAndIndexesAsNull() throws Exception {
		JSONObject data = new JSONObject("{\"flag\":\"1\",\"app\":[{\"username\":\"u\"}]}");
		JSONArray app = JsonUtil.getArray(data, "app");
		assertEquals("u", JsonUtil.getStringAt(app, "username", 0));
		// A missing key or index gives null instead of an exception, and a null array is accepted.
		assertNull(JsonUtil.getString(data, "cityNo"));
		assertNull(JsonUtil.getArray(data, "cityList"));
		assertNull(JsonUtil.getObjectAt(app, 1));
		assertNull(JsonUtil.getStringAt(null, "username", 0));
	}

	@Test
	public void prefsReadAMissingStringAsNULL() {
		// A missing preference string reads back as the text "NULL", not as null.
		assertEquals("NULL", PrefsReader.getPrefString(RuntimeEnvironment.getApplication(), "city", "cityNo"));
	}

	@Test
	public void jumpsCloseTheCurrentScreenOnlyWhenAsked() {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		Intent intent = new Intent(from, MainActivity.class);
		// false leaves the current screen open and true finishes it; in both cases the intent is
		// started.
		ActivityJumper.openActivity(from, intent, false);
		assertFalse(from.isFinishing());
		ActivityJumper.openActivity(from, intent, true);
		assertTrue(from.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}
}
