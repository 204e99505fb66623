/*
 * Text callback given to WeiboAuthHelper.login. On success it passes the returned name to
 * LoginActivity.thirdPartyLogin with type "2"; an error is ignored.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.TextCallback;

final class SinaLoginListener implements TextCallback {
    final LoginClickListener loginListener;

    SinaLoginListener(LoginClickListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public final void onSuccess(String name) {
        this.loginListener.activity.thirdPartyLogin(
                name, "2");
    }

    @Override
    public final void onError(String message) {
    }
}
