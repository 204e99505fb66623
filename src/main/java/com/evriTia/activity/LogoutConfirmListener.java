/*
 * Confirms logout. It saves a null user to UserSession, closes the dialog, restores the
 * user_btn_bg icon on MainActivity and shows a toast. It reaches the activity through the
 * LogoutClickListener that built the dialog.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;

import com.evriTia.mz.R;
import com.evriTia.mz.util.UserSession;

final class LogoutConfirmListener implements android.view.View.OnClickListener {
    final LogoutClickListener logoutClickListener;
    private final Dialog dialog;

    LogoutConfirmListener(LogoutClickListener logoutclicklistener, Dialog dialog1) {
        logoutClickListener = logoutclicklistener;
        dialog = dialog1;
    }

    public void onClick(View view) {
        UserSession.saveUser(null);
        dialog.dismiss();
        logoutClickListener.mainActivity.loginIv.setImageResource(R.drawable.user_btn_bg);
        logoutClickListener.mainActivity.showToast("\u6CE8\u9500\u6210\u529F");
    }
}
