/*
 * Drives the login icon on the main screen. With no session it opens LoginActivity with skip_flag
 * login_to_login. With a session it builds a full-style logout confirmation dialog whose OK button
 * goes to LogoutConfirmListener, whose cancel button goes to LogoutCancelListener, and whose root
 * view gets an OutsideTouchListener.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.UserSession;

final class LogoutClickListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    public void onClick(View view) {
        // This is the same logged-out test CardCollectionClickListener uses: no current user, or
        // an empty card number.
        if (UserSession.getCurrentUser() == null
                || UserSession.getCurrentUser().getCardNo().equals("")) {
            Intent intent = new Intent(mainActivity, LoginActivity.class);
            ActivityJumper.openActivityWithExtras(mainActivity, intent,
                    new String[]{"skip_flag"}, new String[]{"login_to_login"},
                    false);
        } else {
            // The icon switches to the logout drawable before the dialog opens;
            // LogoutConfirmListener later sets it back to user_btn_bg.
            mainActivity.loginIv
                    .setImageResource(R.drawable.main_loginout__btn_bg);
            Dialog dialog = new Dialog(mainActivity, R.style.dialog_full);
            View view1 = LayoutInflater.from(mainActivity).inflate(
                    R.layout.logout_dialog_c, null);
            TextView textview = (TextView) view1
                    .findViewById(R.id.loginout_top_bg);
            LinearLayout linearlayout = (LinearLayout) view1
                    .findViewById(R.id.loginout_dialog);
            TextView textview1 = (TextView) view1
                    .findViewById(R.id.loginout_message);
            Button button = (Button) view1.findViewById(R.id.logout_ok);
            Button button1 = (Button) view1.findViewById(R.id.logout_cancel);
            textview1.setText(mainActivity.getResources().getString(R.string.logout_message));
            dialog.setContentView(view1);
            dialog.setCanceledOnTouchOutside(true);
            LogoutConfirmListener logoutconfirmlistener = new LogoutConfirmListener(this, dialog);
            button.setOnClickListener(logoutconfirmlistener);
            LogoutCancelListener logoutcancellistener = new LogoutCancelListener(this, dialog);
            button1.setOnClickListener(logoutcancellistener);
            dialog.show();
            // The touch listener goes on the inflated root, so touch positions arrive in that
            // view's coordinates. OutsideTouchListener compares them with the layout's edges and
            // the title's bottom.
            OutsideTouchListener outsidetouchlistener = new OutsideTouchListener(this, linearlayout, textview, dialog);
            view1.setOnTouchListener(outsidetouchlistener);
        }
    }

    LogoutClickListener(MainActivity activity) {
        mainActivity = activity;
    }
}
