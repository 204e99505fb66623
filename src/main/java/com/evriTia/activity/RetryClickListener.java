package com.evriTia.activity;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    RetryClickListener(final StoreDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the report-error dialog, the same action as ReloadClickListener.
     */
    public void onClick(final View v) {
        StoreDetailActivity.showReportErrorDialog(activity);
    }

}
