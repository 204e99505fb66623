/*
 * Click handler for StoreDetailActivity that passes the activity given to its constructor to the
 * activity's static showReportErrorDialog on every click.
 */
package com.evriTia.activity;

import android.view.View;

final class NoIntroReportErrorClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    NoIntroReportErrorClickListener(final StoreDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the report-error dialog, the same action as IntroReportErrorClickListener.
     */
    public void onClick(final View v) {
        StoreDetailActivity.showReportErrorDialog(activity);
    }

}
