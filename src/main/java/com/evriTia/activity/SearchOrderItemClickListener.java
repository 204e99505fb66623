/*
 * Applies a choice from the order dialog to SearchActivity. It restores the arrow, resets paging
 * and the map range label, closes the dialog, records the new order and reloads the stores.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.evriTia.mz.R;

final class SearchOrderItemClickListener implements AdapterView.OnItemClickListener {
	final SearchOrderDialogClickListener parent;
	private final Dialog dialog;
	
	SearchOrderItemClickListener(SearchOrderDialogClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Any choice resets paging to page 1 before the request, so the map label reads "第1-10家"
		// and the previous button is hidden.
		this.parent.activity.hasContent = false;
		this.parent.activity.orderDropImage.setImageResource(R.drawable.drop); // 下拉标识
		this.parent.activity.pageNum = 1;
		this.parent.activity.pageIndex = 1;
		this.parent.activity.mapPrevButton.setVisibility(View.INVISIBLE);
		// The label runs from (pageIndex - 1) * 10 + 1 to (pageIndex - 1) * 10 + 10, so for
		// example pageIndex 3 would give 21 to 30.
		this.parent.activity.mapNumText.setText("第" 
			+ ((this.parent.activity.pageIndex - 1) * 10 + 1) 
			+ "-"
			+ ((this.parent.activity.pageIndex - 1) * 10 + 10) 
			+ "家");
		this.dialog.dismiss();
		
		// Position 0 matches no case. The order settings then stay as they were, but the store
		// request below still runs.
		switch (position) {
		case 1:
			// orderFlag and orderType are set together in every case. orderType is the value
			// SearchOrderDialogClickListener passes to the adapter the next time the dialog opens.
			this.parent.activity.orderFlag = "1";
			this.parent.activity.orderType = 1;
			this.parent.activity.orderNameText.setText("按时间");
			break;
		case 2:
			this.parent.activity.orderFlag = "2";
			this.parent.activity.orderType = 2;
			this.parent.activity.orderNameText.setText("按评价");
			break;
		case 3:
			this.parent.activity.orderFlag = "3";
			this.parent.activity.orderType = 3;
			this.parent.activity.orderNameText.setText("按距离");
			break;
		}
		// Called last, after the order fields and page counters have been updated.
		this.parent.activity.requestStores(false, "");
	}
}
