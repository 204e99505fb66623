/*
 * Applies the order picked from the dialog. After the resets noted below and closing the dialog,
 * list positions 1, 2 and 3 set orderFlag to the same digit as a string, sortIndex to the same
 * number, and the label to time, rating or distance. Stores are then requested again.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.evriTia.mz.R;

final class OrderItemClickListener implements AdapterView.OnItemClickListener
{
	final OrderDialogClickListener parent;
	private final Dialog dialog;
	OrderItemClickListener(OrderDialogClickListener orderdialogclicklistener, Dialog dialog1)
	{
		parent = orderdialogclicklistener;
		dialog = dialog1;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// The search is cleared and the page reset before requesting, so the new order starts from
		// the first page.
		parent.activity.searching = false;
		parent.activity.orderArrow.setImageResource(R.drawable.drop);
		parent.activity.pageNum = 1;
		dialog.dismiss();
		switch(i)
		{
		case 1:
			parent.activity.orderFlag = "1";
			parent.activity.sortIndex = 1;
			parent.activity.orderText.setText("按时间");
			break;
		case 2:
			parent.activity.orderFlag = "2";
			parent.activity.sortIndex = 2;
			parent.activity.orderText.setText("按评价");
			break;
		case 3:
			parent.activity.orderFlag = "3";
			parent.activity.sortIndex = 3;
			parent.activity.orderText.setText("按距离");
			break;
		// Position 0, like any position above 3, leaves the order settings as they were, yet the
		// reset page and the request below still happen.
		case 0:
		default:
			break;
		}
		parent.activity.requestStores(false, "");
	}
}
