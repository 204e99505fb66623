/*
 * Sends the user to the card collection, going through login first when there is no usable
 * session.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.UserSession;

final class CardCollectionClickListener implements
        android.view.View.OnClickListener {
    final MainActivity mainActivity;

    CardCollectionClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    public void onClick(View view) {
        // A user counts as logged out when there is no current user or the card number is empty.
        // Login then opens for a result (code 33) with skip_flag cardcollection_login, which
        // LoginResultListener matches to open CardCollectionActivity after success.
        if (UserSession.getCurrentUser() == null
                || UserSession.getCurrentUser().getCardNo().equals("")) {
            Intent intent = new Intent(mainActivity, LoginActivity.class);
            ActivityJumper.openActivityForResultWithExtras(mainActivity,
                    intent, new String[]{"skip_flag"},
                    new String[]{"cardcollection_login"}, 33);
        } else {
            Intent intent = new Intent(mainActivity, CardCollectionActivity.class);
            ActivityJumper.openActivity(mainActivity, intent, false);
        }
    }
}
