package com.evriTia.activity;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    ReloadClickListener(final StoreDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the report-error dialog, the same action as RetryClickListener.
     */
    public void onClick(final View v) {
        StoreDetailActivity.showReportErrorDialog(activity);
    }

}
