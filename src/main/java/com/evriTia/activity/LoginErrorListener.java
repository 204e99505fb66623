package com.evriTia.activity;

import com.evriTia.mz.util.TextCallback;

/**
 * Only the error path does anything here. It forwards the message with "3" to access$1400.
 */
final class LoginErrorListener implements TextCallback {
    final LoginActivity loginActivity;

    public void onSuccess(String s) {
    }

    public void onError(String s) {
        LoginActivity.access$1400(loginActivity, s, "3");
    }

    LoginErrorListener(LoginActivity loginactivity) {
        loginActivity = loginactivity;
    }
}
