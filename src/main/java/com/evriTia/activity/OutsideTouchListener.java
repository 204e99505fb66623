/*
 * Closes the logout dialog when a press lands outside its body.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OutsideTouchListener implements android.view.View.OnTouchListener {
    final LogoutClickListener logoutClickListener;
    private final LinearLayout layout;
    private final TextView titleView;
    private final Dialog dialog;

    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // dismiss when the touch lands outside the dialog body
            if (x < layout.getLeft() || x > layout.getRight() || y > layout.getBottom() || y < titleView.getBottom()) {
                dialog.dismiss();
            }
        }
        // Returning false leaves the event unconsumed, so the buttons inside still receive their
        // clicks.
        return false;
    }

    OutsideTouchListener(LogoutClickListener logoutClickListener, LinearLayout layout, TextView titleView, Dialog dialog) {
        this.logoutClickListener = logoutClickListener;
        this.layout = layout;
        this.titleView = titleView;
        this.dialog = dialog;
    }
}
