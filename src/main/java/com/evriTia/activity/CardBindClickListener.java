/*
 * Opens CardBindActivity from the main screen for a result under request code 28, tagging the
 * intent with skip_flag main_cardbind.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class CardBindClickListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, CardBindActivity.class);
        ActivityJumper.openActivityForResultWithExtras(mainActivity, intent, new String[]{"skip_flag"}, new String[]{"main_cardbind"}, 28);
    }

    CardBindClickListener(MainActivity activity) {
        mainActivity = activity;
    }
}
