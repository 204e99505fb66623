/*
 * Closes StoreDetailActivity's report-error dialog on outside touches; the layout and the anchor's
 * bottom edge bound the area that keeps it open.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ReportErrorDialogTouchListener implements View.OnTouchListener {
        ReportErrorDialogTouchListener(final StoreDetailActivity activity, final LinearLayout layout,
                final TextView anchor, final Dialog dialog) {
            this.activity = activity;
            this.layout = layout;
            this.anchor = anchor;
            this.dialog = dialog;
        }

        public boolean onTouch(final View v, final MotionEvent event) {
            // On ACTION_DOWN (0), a touch right, left or below the layout, or above the anchor's
            // bottom edge, dismisses the dialog. It always returns false, so the event still goes
            // on.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                final float x = event.getX();
                final float y = event.getY();

                // For example, with layout left 20, right 700 and bottom 900, and anchor bottom
                // 150, a press at (400, 100) dismisses because 100 < 150, but (400, 500) does not.
                // Event coordinates are relative to the touched view and the bounds to each view's
                // parent, so the test holds only when they share an origin.
                if (x > layout.getRight() || x < layout.getLeft() || y > layout.getBottom()
                        || y < anchor.getBottom()) {
                    dialog.dismiss();
                }
            }
            return false;
        }

        final StoreDetailActivity activity;
        private final LinearLayout layout;
        private final Dialog dialog;
        private final TextView anchor;

    }
