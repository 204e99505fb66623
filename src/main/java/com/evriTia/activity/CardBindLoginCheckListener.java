/*
 * Handles the card-bind login button. With no session user it opens LoginActivity for a result
 * with request code 34 and skip flag cardbind_login. With a user it shows the bind button bar,
 * hides the login button, refreshes the card list and redraws the adapter.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.UserSession;

final class CardBindLoginCheckListener implements android.view.View.OnClickListener {
    final CardBindActivity activity;

    CardBindLoginCheckListener(CardBindActivity cardbindactivity) {
        activity = cardbindactivity;
    }

    @Override
    public final void onClick(View view) {
        if (UserSession.getUser() == null) {
            ActivityJumper.openActivityForResultWithExtras(activity, new Intent(activity, LoginActivity.class), new String[] {
                "skip_flag"
            }, new String[] {
                "cardbind_login"
            }, 34);
        } else {
            activity.bindButtonLayout.setVisibility(View.VISIBLE);
            activity.loginButton.setVisibility(View.GONE);
            activity.refreshCardList();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
