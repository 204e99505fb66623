/*
 * Opens RecommendActivity on click without checking the session or setting a skip flag, unlike the
 * recommend_login route in LoginResultListener.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class RecommendClickListener implements
        android.view.View.OnClickListener {
    final MainActivity mainActivity;

    RecommendClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, RecommendActivity.class);
        ActivityJumper.openActivity(mainActivity, intent, false);
    }
}
