/*
 * Failure listener given to WeiboAuthHelper.login; its empty onFail leaves the login screen
 * unchanged after a failed authorization.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.AuthFailListener;

final class SinaLoginCancelListener implements AuthFailListener {
    final LoginClickListener loginListener;

    SinaLoginCancelListener(LoginClickListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public final void onFail() {
    }
}
