/*
 * Toggles a store's collect status on click.
 */
package com.evriTia.activity;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    FavoriteClickListener(final StoreDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        // A loaded value of true, set while the store is uncollected, sends a collect request;
        // false opens a dialog instead.
        if (activity.loaded) {
            StoreDetailActivity.collectStore(activity);
        } else {
            StoreDetailActivity.showCollectDialog(activity);
        }
    }

}
