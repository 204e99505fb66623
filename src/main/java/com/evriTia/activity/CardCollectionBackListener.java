/*
 * Back button handler for the card collection screen; a click only calls exitActivity on the held
 * activity.
 */
package com.evriTia.activity;

import android.view.View;

final class CardCollectionBackListener implements android.view.View.OnClickListener {
    final CardCollectionActivity activity;

    CardCollectionBackListener(CardCollectionActivity cardcollectionactivity) {
        activity = cardcollectionactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.exitActivity();
    }
}
