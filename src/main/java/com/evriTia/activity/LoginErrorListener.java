package com.evriTia.activity;

import com.evriTia.mz.util.TextCallback;

/**
 * Only the success path does anything here. It forwards the QQ user id with "3" to thirdPartyLogin.
 */
final class LoginErrorListener implements TextCallback {
    final LoginActivity loginActivity;

    public void onSuccess(String s) {
        loginActivity.thirdPartyLogin(s, "3");
    }

    public void onError(String s) {
    }

    LoginErrorListener(LoginActivity loginactivity) {
        loginActivity = loginactivity;
    }
}
