/*
 * Stand-in for the card service: the HTTP server the app talks to (ApiUrls.baseUrl). That server
 * can't be had, so this is a small working replacement written from the app's own callers. It
 * serves every endpoint the app calls on 127.0.0.1, answers each request from the data file in
 * stubs/server/data (cities, areas, shops, card types, sale points, notices, events, reviews, a
 * newer version) and from what it keeps while it runs (users and their codes, bound cards,
 * favourites per device, reviews, error reports, feedback), and serves the logo images and the
 * update APK. The endpoints themselves are in CardService.
 *
 * Replies are JSON objects {"data":{...}} with string values; flag "1" means success.
 * Settings (system properties): cardservice.baseUrl (default http://127.0.0.1:18088/allcard),
 * cardservice.dataDir (default: stubs/server/data, looked for from the working directory up).
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class CardServiceStub {
	public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18088/allcard";

	private static HttpServer server;
	private static ExecutorService pool;
	private static CardService service;

	private CardServiceStub() {
	}

	/** Starts the server once per JVM; later calls, or a stand-in already answering on the port, do nothing. */
	public static synchronized void startOnce() {
		if (server != null) {
			return;
		}
		String base = baseUrl();
		URI uri = URI.create(base);
		int port = uri.getPort() < 0 ? 80 : uri.getPort();
		String context = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
		CardService cards = new CardService(dataDir(), base);
		HttpServer s;
		try {
			s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (BindException e) {
			if (answers(base)) {
				log("a card service stand-in already answers at " + base);
				return;
			}
			throw new IllegalStateException("port " + port + " is taken by something else", e);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		final String ctx = context.endsWith("/") && context.length() > 1
				? context.substring(0, context.length() - 1) : context;
		s.createContext(ctx, exchange -> handle(exchange, ctx));
		pool = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "card-service");
			t.setDaemon(true);
			return t;
		});
		s.setExecutor(pool);
		s.start();
		service = cards;
		server = s;
		log("listening at " + base + " (data " + cards.dataDir + ")");
	}

	/** Starts the server and blocks. */
	public static void main(String[] args) throws InterruptedException {
		startOnce();
		new CountDownLatch(1).await();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			pool.shutdownNow();
			server = null;
			pool = null;
			service = null;
		}
	}

	/** The last code sent to a phone number in this JVM (what the SMS would have carried), or null. */
	public static String codeFor(String phone) {
		return System.getProperty("cardservice.code." + phone);
	}

	public static String baseUrl() {
		String base = System.getProperty("cardservice.baseUrl", DEFAULT_BASE_URL).trim();
		return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
	}

	static void log(String s) {
		System.out.println("[card service] " + s);
	}

	private static File dataDir() {
		String set = System.getProperty("cardservice.dataDir");
		if (set != null && !set.isEmpty()) {
			return new File(set);
		}
		for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
			File f = new File(d, "stubs/server/data");
			if (new File(f, "data.json").isFile()) {
				return f;
			}
		}
		throw new IllegalStateException("stubs/server/data/data.json not found; set -Dcardservice.dataDir");
	}

	private static boolean answers(String base) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(base + "/businessInter/cityBusinessInter.dhtml").openConnection();
			c.setConnectTimeout(1000);
			c.setReadTimeout(2000);
			try (InputStream in = c.getInputStream()) {
				return c.getResponseCode() == 200 && new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).has("data");
			}
		} catch (Exception e) {
			return false;
		}
	}

	private static void handle(HttpExchange ex, String ctx) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring(ctx.length());
			CardService cards = service;
			if (cards == null) {
				send(ex, 503, "text/plain", new byte[0]);
			} else if (path.startsWith("/img/") || path.startsWith("/download/")) {
				File f = cards.file(path);
				if (f == null) {
					send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					String type = f.getName().endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
					send(ex, 200, type, Files.readAllBytes(f.toPath()));
				}
			} else if (path.equals("/about.html")) {
				send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(new File(cards.dataDir, "about.html").toPath()));
			} else if (!cards.has(path)) {
				send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
			} else {
				JSONObject reply = cards.call(path, parseQuery(ex.getRequestURI().getRawQuery()));
				send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			log("error on " + ex.getRequestURI() + ": " + e);
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
	}

	/**
	 * Parses a raw query. The app URL-encodes each value once, and twice when it holds Chinese
	 * text, so a value is decoded a second time when the first pass left %XX escapes whose
	 * decoding gives non-ASCII text.
	 */
	static Map<String, String> parseQuery(String raw) {
		Map<String, String> q = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) {
			return q;
		}
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = decode(eq < 0 ? pair : pair.substring(0, eq));
			String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
			if (value.matches("(?s).*%[0-9A-Fa-f]{2}.*")) {
				String twice = decode(value);
				if (!twice.chars().allMatch(ch -> ch < 128)) {
					value = twice;
				}
			}
			q.put(key, value);
		}
		return q;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}
}
