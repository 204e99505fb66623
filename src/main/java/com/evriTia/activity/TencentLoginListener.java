/*
 * TextCallback for QQ sign-in, as TencentOAuthHelper.handleAuthResult calls it, bound to one
 * LoginActivity.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.TextCallback;

/**
 * Only the success path does anything here. It forwards the QQ user id with "3" to thirdPartyLogin.
 */
final class TencentLoginListener implements TextCallback {
    final LoginActivity loginActivity;

    public void onSuccess(String userId) {
        loginActivity.thirdPartyLogin(userId, "3");
    }

    /**
     * Error messages are dropped, so the user sees nothing when sign-in fails.
     */
    public void onError(String message) {
    }

    TencentLoginListener(LoginActivity activity) {
        loginActivity = activity;
    }
}
