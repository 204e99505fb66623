/*
 * Report-error button of the store intro in StoreDetailActivity. The static helper takes the
 * activity explicitly because this listener is a separate class.
 */
package com.evriTia.activity;

import android.view.View;

final class IntroReportErrorClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    IntroReportErrorClickListener(final StoreDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the report-error dialog, the same action as NoIntroReportErrorClickListener.
     */
    public void onClick(final View v) {
        StoreDetailActivity.showReportErrorDialog(activity);
    }

}
