/*
 * Home button handler for the card detail screen: opens MainActivity through ActivityJumper with
 * true as the last argument.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class CardDetailHomeListener implements android.view.View.OnClickListener {
    final CardDetailActivity activity;

    CardDetailHomeListener(CardDetailActivity carddetailactivity) {
        activity = carddetailactivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityJumper.openActivity(activity, new Intent(activity, MainActivity.class), true);
    }
}
