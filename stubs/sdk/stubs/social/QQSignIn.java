// Stand-in for the Tencent QQ sign-in service: not rebuilt, a plain in-memory service. signIn()
// answers with the user named by the system property "stub.qq.user" (default "qq_user"), or null
// when the property "stub.qq.fail" is "true".
package stubs.social;

public final class QQSignIn {
    private QQSignIn() {
    }

    /**
     * Answers at once, without the login screen and callback of the QQ SDK's login.
     */
    public static String signIn() {
        if ("true".equalsIgnoreCase(System.getProperty("stub.qq.fail", ""))) {
            return null;
        }
        return System.getProperty("stub.qq.user", "qq_user");
    }
}
