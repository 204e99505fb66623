/*
 * Cancel button of the logout confirmation dialog. It only dismisses the dialog and does not touch
 * UserSession.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;

final class LogoutCancelListener implements android.view.View.OnClickListener {
    final LogoutClickListener logoutClickListener;
    private final Dialog dialog;

    LogoutCancelListener(LogoutClickListener logoutclicklistener, Dialog dialog1) {
        logoutClickListener = logoutclicklistener;
        dialog = dialog1;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
