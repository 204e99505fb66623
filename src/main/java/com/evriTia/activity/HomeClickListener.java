/*
 * Returns to MainActivity on click through ActivityJumper, passing true as the last argument,
 * where the login and apply-card jumps here pass false.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class HomeClickListener implements View.OnClickListener {

        final StoreDetailActivity activity;

        HomeClickListener(final StoreDetailActivity activity) {
            this.activity = activity;
        }

        public void onClick(final View v) {

            ActivityJumper.openActivity(activity, new Intent(activity, MainActivity.class), true);
        }

    }
