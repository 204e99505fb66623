/*
 * Closes the given dialog on click and sends no request, so the store's collect status stays as it
 * is.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {

    DialogDismissClickListener(final StoreDetailActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View v) {
        dialog.dismiss();
    }

    final StoreDetailActivity activity;
    private final Dialog dialog;

}
