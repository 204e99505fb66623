/*
 * Opens ApplayCardActivity on click, passing the store's id as the single extra "id" through
 * ActivityJumper.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class ApplyCardClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    ApplyCardClickListener(final StoreDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        // keys[i] pairs with values[i], so both arrays must keep the same length.
        final String[] keys = new String[]{"id"};
        final String[] values = new String[]{activity.storeId};
        ActivityJumper.openActivityWithExtras(activity, new Intent(activity, ApplayCardActivity.class), keys, values, false);
    }

}
