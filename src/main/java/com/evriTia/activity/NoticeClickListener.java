/*
 * Opens NoticeActivity from MainActivity on click, with no extras and no request code.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class NoticeClickListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    NoticeClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, NoticeActivity.class);
        ActivityJumper.openActivity(mainActivity, intent, false);
    }
}
