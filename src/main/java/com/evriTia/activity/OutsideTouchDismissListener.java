/*
 * Dismisses the comment dialog when a press lands outside a layout's bounds.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements View.OnTouchListener {
	  final CommentPanel panel;
	  private final LinearLayout layout;
	  private final Dialog dialog;

		OutsideTouchDismissListener(final CommentPanel panel, final LinearLayout layout, final Dialog dialog) {
			this.panel = panel;
			this.layout = layout;
			this.dialog = dialog;

		}

		public boolean onTouch(final View v, final MotionEvent event) {
			boolean consumed = false;

			// Only ACTION_DOWN counts. With layout left 20, right 300, top 50 and bottom 400, a
			// press at (10, 100) dismisses the dialog and consumes the event, while (100, 100)
			// returns false and leaves the event unconsumed.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				final float x = event.getX();
				final float y = event.getY();

				if (x > layout.getRight() || x < layout.getLeft() || y < layout.getTop() || y > layout.getBottom()) {
					dialog.dismiss();
					consumed = true;
				}
			}

			return consumed;
		}
	}
