/*
 * Login button handler for CardBindLoginActivity: opens LoginActivity with skip flag
 * cardbindLogin_login and true as ActivityJumper's last argument, not for a result.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class LoginButtonListener implements android.view.View.OnClickListener {
    final CardBindLoginActivity activity;

    LoginButtonListener(CardBindLoginActivity cardbindloginactivity) {
        activity = cardbindloginactivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityJumper.openActivityWithExtras(activity, new Intent(activity, LoginActivity.class), new String[] {
            "skip_flag"
        }, new String[] {
            "cardbindLogin_login"
        }, true);
    }
}
