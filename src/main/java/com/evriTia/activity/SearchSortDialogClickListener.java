/*
 * Opens the category picker for SearchActivity. sort_list is inflated into a full-screen dialog,
 * filled from buildBusinessMenuItems, and given the touch and item listeners that close it.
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

final class SearchSortDialogClickListener implements View.OnClickListener {
	final SearchActivity activity;
	
	SearchSortDialogClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * This works like the order dialog, but the adapter goes to businessMenu with sortType. The
	 * dialog also closes on back and on outside touches. The drop_up arrow is set only after show.
	 */
	public void onClick(View view) {
        Dialog dialog = new Dialog(this.activity, R.style.dialog_full);
        View sortView = LayoutInflater.from(this.activity).inflate(R.layout.sort_list, null);
		MyListView listView = (MyListView) sortView.findViewById(R.id.sort_listview);
		TextView topTextView = (TextView) sortView.findViewById(R.id.sort_list_top_tv);
		
		List menuList = SearchActivity.buildBusinessMenuItems();
		// Rebuilt on every click with sortType, which SearchSortItemClickListener sets from the
		// chosen position, so the previous category stays marked.
		this.activity.businessMenu = new FilterAdapter(this.activity, menuList, "sort", this.activity.sortType);
		listView.setAdapter(this.activity.businessMenu);
		
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(sortView);
		
		dialog.show();
		
		this.activity.sortDropImage.setImageResource(R.drawable.drop_up);
		
		// 点击区域外，将层消失
		sortView.setOnTouchListener(new SearchSortDialogTouchListener(this,
			listView, topTextView, dialog));
		
		// Both listeners hold this click listener to reach the activity. The item listener also
		// keeps the dialog so it can close it.
		listView.setOnItemClickListener(new SearchSortItemClickListener(this, dialog));
	}
}
