/*
 * Starts CollectActivity from MainActivity on click. Unlike the card and city listeners, it passes
 * no extras and no request code.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class CollectClickListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, CollectActivity.class);
        ActivityJumper.openActivity(mainActivity, intent, false);
    }

    CollectClickListener(MainActivity activity) {
        mainActivity = activity;
    }
}
