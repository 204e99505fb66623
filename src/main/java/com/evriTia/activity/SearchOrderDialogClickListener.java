/*
 * Opens the order picker for SearchActivity. It inflates order_list into a full-screen dialog,
 * fills the list from buildSortMenuItems, then attaches the outside-touch and item listeners that
 * close the dialog.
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

final class SearchOrderDialogClickListener implements View.OnClickListener {
	final SearchActivity activity;
	
	SearchOrderDialogClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Each click builds a new full-screen dialog and a new FilterAdapter in sortMenu, marked with
	 * the current orderType. The arrow shows drop_up while the dialog is open, and the touch and
	 * item listeners restore it.
	 */
	public void onClick(View view) {
		this.activity.orderDropImage.setImageResource(R.drawable.drop_up);
        Dialog dialog = new Dialog(this.activity, R.style.dialog_full);
        View orderView = LayoutInflater.from(this.activity).inflate(R.layout.order_list, null);
		MyListView listView = (MyListView) orderView.findViewById(R.id.order_listview);
		TextView topTextView = (TextView) orderView.findViewById(R.id.order_list_top_tv);
		
		List menuList = SearchActivity.buildSortMenuItems();
		// Kept as sortMenu and rebuilt on every click with orderType, which
		// SearchOrderItemClickListener updates on each choice.
		this.activity.sortMenu = new FilterAdapter(this.activity, menuList, "order", this.activity.orderType);
		listView.setAdapter(this.activity.sortMenu);
		
		dialog.setContentView(orderView);
		
		dialog.show();
		
		// 点击区域外，将层消失
		orderView.setOnTouchListener(new SearchOrderDialogTouchListener(this,
						listView, topTextView, dialog));
		
		// Both listeners receive this click listener and reach the activity through its activity
		// field. The item listener also gets the dialog so it can dismiss it.
		listView.setOnItemClickListener(new SearchOrderItemClickListener(this, dialog));
	}
}
