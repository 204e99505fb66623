/*
 * Opens the order-choice dialog for CanUseStoreActivity. It turns the order arrow to its up icon,
 * inflates the order list layout into a full-style dialog, and binds a FilterAdapter over
 * getOrderList with the current sortIndex. Once the dialog is shown, OrderDialogTouchListener gets
 * the list, title and dialog to handle presses outside the list, and OrderItemClickListener
 * applies a chosen row.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.FilterAdapter;
import com.evriTia.mz.ui.MyListView;

import java.util.List;

final class OrderDialogClickListener implements View.OnClickListener
{
	final CanUseStoreActivity activity;

	OrderDialogClickListener(CanUseStoreActivity canusestoreactivity)
	{
		activity = canusestoreactivity;
	}

	@Override
	public final void onClick(View view)
	{
		(activity.orderArrow).setImageResource(R.drawable.drop_up);
		Dialog dialog = new Dialog(activity, R.style.dialog_full);
		View view1 = LayoutInflater.from(activity).inflate(R.layout.order_list, null);
		MyListView mylistview = (MyListView) view1.findViewById(R.id.order_listview);
		TextView textview = (TextView) view1.findViewById(R.id.order_list_top_tv);
		List list = CanUseStoreActivity.getOrderList();
		// A new adapter is made on each click and stored as orderAdapter, replacing the previous
		// one.
		activity.orderAdapter = new FilterAdapter(activity, list, "order", activity.sortIndex);
		mylistview.setAdapter(activity.orderAdapter);
		dialog.setContentView(view1);
		dialog.show();
		view1.setOnTouchListener(new OrderDialogTouchListener(this, mylistview, textview, dialog));
		mylistview.setOnItemClickListener(new OrderItemClickListener(this, dialog));
	}
}
