/*
 * Dispatches clicks on the login screen by view id: back, home, register, password login and two
 * third-party logins. Password login ends in LoginActivity.login, and the token-based path ends in
 * thirdPartyLogin.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.evriTia.mz.R;
import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.TencentOAuthHelper;
import com.evriTia.mz.util.WeiboAuthHelper;

final class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        case R.id.store_detail_goback:
            activity.exitActivity();
            break;
        case R.id.store_detail_home:
            ActivityJumper.openActivity(this.activity, new Intent(
                    this.activity, MainActivity.class), true);
            break;
        case R.id.login_register:
            ActivityJumper.openActivity(this.activity, new Intent(
                    this.activity, RegisterActivity.class), false);
            break;
        case R.id.login_login:
            final String phone = this.activity.phoneInput.getText().toString();
            final String password = this.activity.passwordInput.getText().toString();
            // Both fields must be non-empty; input made only of whitespace passes this check and
            // is sent as typed.
            if (("".equals(phone)) || ("".equals(password)))
                activity.showToast("请输入手机或密码");
            else
                activity.login(phone, password);
            break;
        case R.id.login_tencent_btn:
            TencentOAuthHelper.startOAuth(this.activity);
            break;
        case R.id.login_sina_btn:
            // A stored access token that is still valid, together with a non-empty stored
            // username, logs in directly with type "2". Otherwise WeiboAuthHelper.login runs the
            // authorization, and only its text-callback success path calls thirdPartyLogin.
            if ((WeiboAuthHelper.loadAccessToken(activity.getApplicationContext()).isSessionValid())
                    && (!"".equals(WeiboAuthHelper.getUsername(this.activity)))) {
                activity.thirdPartyLogin(WeiboAuthHelper.getUsername(this.activity), "2");
                Log.e("Tag_login", "name = " + WeiboAuthHelper.getUsername(activity.getApplicationContext()));
            } else {
                WeiboAuthHelper.login(this.activity, new SinaLoginNoopListener(this),
                        new SinaLoginCancelListener(this), new SinaLoginListener(this));
            }
            break;
        default:
            break;
        }
    }
}
