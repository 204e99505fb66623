/*
 * Success listener given to WeiboAuthHelper.login whose onSuccess is empty; the login itself
 * continues through SinaLoginListener's text callback.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.AuthSuccessListener;

final class SinaLoginNoopListener implements AuthSuccessListener {
    final LoginClickListener loginListener;

    SinaLoginNoopListener(LoginClickListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public final void onSuccess() {
    }
}
