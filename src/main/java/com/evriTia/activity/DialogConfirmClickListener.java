/*
 * Confirms cancelling a store's collect status: a click calls StoreDetailActivity.cancelCollect
 * and then dismisses the confirmation dialog, so the request starts before the dialog closes.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;

final class DialogConfirmClickListener implements View.OnClickListener {

    DialogConfirmClickListener(final StoreDetailActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View v) {
        StoreDetailActivity.cancelCollect(activity);
        dialog.dismiss();
    }

    final StoreDetailActivity activity;
    private final Dialog dialog;

}
