/*
 * Back button handler for the card detail screen; clicking calls exitActivity on the held
 * activity.
 */
package com.evriTia.activity;

import android.view.View;

final class CardDetailBackListener implements android.view.View.OnClickListener {
    final CardDetailActivity activity;

    CardDetailBackListener(CardDetailActivity carddetailactivity) {
        activity = carddetailactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.exitActivity();
    }
}
