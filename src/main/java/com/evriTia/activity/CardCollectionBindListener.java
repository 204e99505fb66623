/*
 * Opens CardBindActivity from the card collection screen with skip flag cardcollection_cardbind,
 * passing false as ActivityJumper's last argument.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class CardCollectionBindListener implements android.view.View.OnClickListener {
    final CardCollectionActivity activity;

    CardCollectionBindListener(CardCollectionActivity cardcollectionactivity) {
        activity = cardcollectionactivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityJumper.openActivityWithExtras(activity, new Intent(activity, CardBindActivity.class), new String[] {
                "skip_flag"
        }, new String[] {
                "cardcollection_cardbind"
        }, false);
    }
}
