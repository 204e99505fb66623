/*
 * Closes the category dialog on a press outside the list area and sets the activity's sort arrow
 * back to its down icon. The area is bounded left and right by the list's edges, above by the
 * title's bottom and below by the list's bottom, and it is tested on ACTION_DOWN only.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyListView;

final class SortDialogTouchListener implements View.OnTouchListener
{
	final SortDialogClickListener parent;
	private final MyListView listView;
	private final TextView titleView;
	private final Dialog dialog;

	SortDialogTouchListener(SortDialogClickListener sortdialogclicklistener, MyListView mylistview, TextView textview, Dialog dialog1)
	{
		parent = sortdialogclicklistener;
		listView = mylistview;
		titleView = textview;
		dialog = dialog1;
	}

	// 点击列表区域之外时关闭对话框
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			float x = event.getX();
			float y = event.getY();
			// Example: with the title ending at y 90 and the list at x 20 to 460, a press at (470,
			// 300) lies right of the list and closes the dialog.
			if (x > listView.getRight() || x < listView.getLeft() || y < titleView.getBottom() || y > listView.getBottom())
			{
				dialog.dismiss();
				(parent.activity.sortArrow).setImageResource(R.drawable.drop);
				// Only a press that closes the dialog is consumed; other events return false.
				return true;
			}
		}
		return false;
	}
}
