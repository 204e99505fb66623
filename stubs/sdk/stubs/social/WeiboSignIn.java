// Stand-in for the Sina Weibo sign-in and posting service: not rebuilt, a plain in-memory service.
// signIn() answers with the user named by the system property "stub.weibo.user" (default
// "weibo_user") and opens a session; post(text) keeps the text in posted(). The property
// "stub.weibo.fail" makes them fail: "signin" fails signIn(), "post" fails post(), "true" both.
package stubs.social;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WeiboSignIn {
    private static final List<String> POSTED = Collections.synchronizedList(new ArrayList<String>());
    private static volatile String user;

    private WeiboSignIn() {
    }

    /** The signed-in user's name, or null when sign-in fails (then no session is open). */
    public static String signIn() {
        if (failing("signin")) {
            return null;
        }
        user = System.getProperty("stub.weibo.user", "weibo_user");
        return user;
    }

    /** True while a sign-in has succeeded and no signOut()/reset() came after it. */
    public static boolean isSessionValid() {
        return user != null;
    }

    public static void signOut() {
        user = null;
    }

    /** Keeps the text; throws IllegalStateException (unchecked) when "stub.weibo.fail" says so. */
    public static void post(String text) {
        if (failing("post")) {
            throw new IllegalStateException("weibo post failed");
        }
        POSTED.add(text);
    }

    /** The texts posted so far, oldest first (a copy). */
    public static List<String> posted() {
        synchronized (POSTED) {
            return new ArrayList<String>(POSTED);
        }
    }

    /** Closes the session and forgets what was posted. */
    public static void reset() {
        user = null;
        POSTED.clear();
    }

    private static boolean failing(String what) {
        String v = System.getProperty("stub.weibo.fail", "");
        return "true".equalsIgnoreCase(v) || what.equalsIgnoreCase(v);
    }
}
