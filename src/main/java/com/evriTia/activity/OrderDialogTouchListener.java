/*
 * Closes the order dialog on a press outside the list area and sets the activity's order arrow
 * back to its down icon. On ACTION_DOWN, the area runs across from the list's left edge to its
 * right edge, and down from the title's bottom to the list's bottom.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyListView;

final class OrderDialogTouchListener implements View.OnTouchListener
{

	final OrderDialogClickListener parent;
	private final MyListView listView;
	private final Dialog dialog;
	private final TextView titleView;

	OrderDialogTouchListener(OrderDialogClickListener orderdialogclicklistener, MyListView mylistview, TextView textview, Dialog dialog1)
	{
		parent = orderdialogclicklistener;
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
			// Example: with the list spanning x 20 to 460 and ending at y 800, and the title
			// ending at y 90, a press at (200, 50) falls above the area and closes the dialog,
			// while (200, 300) does not.
			if (x > listView.getRight() || x < listView.getLeft() || y < titleView.getBottom() || y > listView.getBottom())
			{
				(parent.activity.orderArrow).setImageResource(R.drawable.drop);
				dialog.dismiss();
				// The press is consumed only when it closes the dialog; every other event returns
				// false.
				return true;
			}
		}
		return false;
	}
}
