/*
 * Opens the category dialog for CanUseStoreActivity. It inflates the sort list layout into a
 * full-style dialog and binds a FilterAdapter over getSortList with the current businessIndex,
 * stored as sortAdapter; only after showing the dialog does it turn the sort arrow up.
 * SortDialogTouchListener handles presses outside the list and SortItemClickListener applies a
 * chosen category.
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

final class SortDialogClickListener implements View.OnClickListener
{
	final CanUseStoreActivity activity;

	SortDialogClickListener(CanUseStoreActivity canusestoreactivity)
	{
		activity = canusestoreactivity;
	}

	@Override
	public final void onClick(View v)
	{
		Dialog dialog = new Dialog(activity, R.style.dialog_full);
		View view = LayoutInflater.from(activity).inflate(R.layout.sort_list, null);
		MyListView mylistview = (MyListView) view.findViewById(R.id.sort_listview);
		TextView textview = (TextView) view.findViewById(R.id.sort_list_top_tv);
		List list = CanUseStoreActivity.getSortList();
		activity.sortAdapter = new FilterAdapter(activity, list, "sort", activity.businessIndex);
		mylistview.setAdapter(activity.sortAdapter);
		// Unlike the order dialog, this one is also set to cancel on back and on an outside touch.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.show();
		(activity.sortArrow).setImageResource(R.drawable.drop_up);
		view.setOnTouchListener(new SortDialogTouchListener(this, mylistview, textview, dialog));
		mylistview.setOnItemClickListener(new SortItemClickListener(this, dialog));
	}
}
