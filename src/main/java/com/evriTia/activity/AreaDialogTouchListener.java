/*
 * Closes the area-picker dialog when a press falls outside the list region, restoring the search
 * screen's drop arrow and consuming that press; all other touches pass through.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evriTia.mz.R;

//商圈对话框外触，关闭对话框
final class AreaDialogTouchListener implements View.OnTouchListener {
	
	private final ListView listView;
	private final TextView topText;
	private final Dialog dialog;
	final AreaListCallback outer;
	
	AreaDialogTouchListener(AreaListCallback areaListCallback,ListView listView,TextView textView,Dialog dialog){
		this.outer=areaListCallback;
		this.listView=listView;
		this.topText=textView;
		this.dialog=dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float x = event.getX();
			float y = event.getY();
			// Bounds use child positions within the dialog's root view; the region's top is the
			// header text's bottom, not the list's top.
			if (x > listView.getRight() || x < listView.getLeft() || y < topText.getBottom()
					|| y > listView.getBottom()) {
				outer.activity.businessDropImage.setImageResource(R.drawable.drop);
				dialog.dismiss();
				return true;
			}
		}
		return false;
	}
}
