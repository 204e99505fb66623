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

    /**
     * Action 0 is ACTION_DOWN.
     */
    public boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == 0) {
            float f = motionevent.getX();
            float f1 = motionevent.getY();
            // dismiss when the touch lands outside the dialog body
            if (f < (float) layout.getLeft() || f > (float) layout.getRight() || f1 > (float) layout.getBottom() || f1 < (float) titleView.getBottom()) {
                dialog.dismiss();
            }
        }
        // Returns false so the touch continues on to other handlers.
        return false;
    }

    OutsideTouchListener(LogoutClickListener logoutclicklistener, LinearLayout linearlayout, TextView textview, Dialog dialog1) {
        logoutClickListener = logoutclicklistener;
        layout = linearlayout;
        titleView = textview;
        dialog = dialog1;
    }
}
