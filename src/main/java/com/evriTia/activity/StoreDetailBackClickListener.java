/*
 * Back handler for StoreDetailActivity. skipFlag decides whether a result code is set, and
 * exitActivity then runs in every case.
 */
package com.evriTia.activity;

import android.view.View;

final class StoreDetailBackClickListener implements View.OnClickListener {

        final StoreDetailActivity activity;

        StoreDetailBackClickListener(final StoreDetailActivity activity) {
            this.activity = activity;
        }

        public void onClick(final View v) {
            // Result code 27 is set only for "collect_detail"; skipFlag must not be null, or
            // equals throws.
            if (activity.skipFlag.equals("collect_detail")) {
                // Set before exitActivity, so the result is already in place when the screen
                // leaves.
                activity.setResult(27);
            }
            activity.exitActivity();
        }
    }
