/*
 * Closes a popup dialog when a press falls outside the region bounded by an anchor text view's
 * bottom edge and a layout's left, right and bottom edges.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PopupTouchListener implements View.OnTouchListener {
        /**
         * The constructor only stores references; bounds are read at touch time, so later layout
         * changes count.
         */
        PopupTouchListener(final StoreDetailActivity activity, final LinearLayout layout,
                final TextView anchor, final Dialog dialog) {
            this.activity = activity;
            this.layout = layout;
            this.anchor = anchor;
            this.dialog = dialog;
        }

        public boolean onTouch(final View v, final MotionEvent event) {
            boolean consumed = false;
            // On ACTION_DOWN (0), a touch outside the layout's sides and bottom, or above the
            // anchor's bottom edge, dismisses the dialog. Unlike ReportErrorDialogTouchListener, it
            // then returns true.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                final float x = event.getX();
                final float y = event.getY();
                // Example: with layout left 0, right 320 and bottom 480 and anchor bottom 60, a
                // press at (100, 40) dismisses the dialog, while (100, 200) leaves it open and the
                // event unconsumed.
                if (x > layout.getRight() || x < layout.getLeft() || y < anchor.getBottom()
                        || y > layout.getBottom()) {
                    dialog.dismiss();
                    consumed = true;
                }
            }
            return consumed;
        }

        final StoreDetailActivity activity;
        private final LinearLayout layout;
        private final Dialog dialog;
        private final TextView anchor;

    }
