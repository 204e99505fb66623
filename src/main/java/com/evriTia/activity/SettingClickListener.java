/*
 * Opens SettingActivity from MainActivity on click, with no extras and no request code.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class SettingClickListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    SettingClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, SettingActivity.class);
        ActivityJumper.openActivity(mainActivity, intent, false);
    }
}
