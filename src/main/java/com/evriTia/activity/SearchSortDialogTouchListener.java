/*
 * Outside-touch test for the category dialog; through parent.activity it reaches sortDropImage to
 * set the arrow back when the dialog closes.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyListView;

final class SearchSortDialogTouchListener implements View.OnTouchListener {
	final SearchSortDialogClickListener parent;
	private final MyListView listView;
	private final TextView titleView;
	private final Dialog dialog;
	
	SearchSortDialogTouchListener(SearchSortDialogClickListener parent, MyListView listView, TextView titleView, Dialog dialog) {
		this.parent = parent;
		this.listView = listView;
		this.titleView = titleView;
		this.dialog = dialog;
	}
	
	/**
	 * Only ACTION_DOWN is tested. A press left or right of the list, above the title's bottom
	 * edge, or below the list closes the dialog, restores the arrow, and consumes the event.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		boolean consumed = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float x = event.getX();
			float y = event.getY();
			// For example, with list left 0, right 480 and bottom 800, and title bottom 60, a
			// press at (500, 300) closes the dialog because 500 > 480, while (240, 300) is left
			// for the list.
			if (x > this.listView.getRight()
							|| x < this.listView.getLeft()
							|| y < this.titleView.getBottom()
							|| y > this.listView.getBottom()) {
				this.dialog.dismiss();
				this.parent.activity.sortDropImage.setImageResource(R.drawable.drop);
				consumed = true;
			}
		}
		// A true return keeps the view's own onTouchEvent from also handling that press.
		return consumed;
	}
}
