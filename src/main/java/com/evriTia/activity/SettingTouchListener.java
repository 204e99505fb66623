/*
 * Dismisses the update dialog when a press lands outside the region bounded by the layout's left,
 * right and bottom edges and the title's bottom edge.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

//更新对话框外按事件监听器
final class SettingTouchListener implements View.OnTouchListener {

	final SettingActivity activity;
	private final LinearLayout layout;
	private final TextView titleText;
	private final Dialog dialog;
	
	SettingTouchListener(SettingActivity activity,LinearLayout linearLayout,TextView textView,Dialog dialog){
		this.activity=activity;
		this.layout=linearLayout;
		this.titleText=textView;
		this.dialog=dialog;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float x = event.getX();
			float y = event.getY();
			if (x > layout.getRight() || x < layout.getLeft()
					|| y > layout.getBottom() || y < titleText.getBottom())
				dialog.dismiss();
		}
		// Unlike AreaDialogTouchListener, the event is never consumed, so the view still handles
		// presses that dismiss the dialog.
		return false;
	}
}
