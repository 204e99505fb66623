/*
 * Applies a category choice from the sort dialog to SearchActivity. It restores the arrow, resets
 * paging and the map label, and closes the dialog. It then updates the tapped row's icon along
 * with types, sortType and the category text, and reloads the stores.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;

final class SearchSortItemClickListener implements AdapterView.OnItemClickListener {
	final SearchSortDialogClickListener parent;
	private final Dialog dialog;
	
	SearchSortItemClickListener(SearchSortDialogClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// The icon inside the tapped row. Each case swaps it for that category's image.
		MyImageView businessLogo = (MyImageView) view.findViewById(R.id.business_logo);
		this.parent.activity.hasContent = false;
		this.parent.activity.sortDropImage.setImageResource(R.drawable.drop);
		// Any choice restarts paging at page 1, so the map label reads "第1-10家".
		this.parent.activity.pageNum = 1;
		this.parent.activity.pageIndex = 1;
		this.parent.activity.mapPrevButton.setVisibility(View.INVISIBLE);
		this.parent.activity.mapNumText.setText("第" 
				+ ((this.parent.activity.pageIndex - 1) * 10 + 1) 
				+ "-"
				+ ((this.parent.activity.pageIndex - 1) * 10 + 10) 
				+ "家");
		this.dialog.dismiss();
		
		// Position n (1 to 6) sets sortType n. Positions 2 to 6 send types n - 1 as a string,
		// while position 1 sends "" for all categories. Position 0 changes nothing but still
		// reloads.
		switch (position) {
		case 1:
			businessLogo.setImageResource(R.drawable.sort_all);
			// types stays in step with sortType in every case. sortType is the value
			// SearchSortDialogClickListener passes to the adapter the next time the dialog opens.
			this.parent.activity.types = "";
			this.parent.activity.sortType = 1;
			this.parent.activity.sortNameText.setText("全部分类");
			break;
		case 2:
			businessLogo.setImageResource(R.drawable.sort_cate);
			this.parent.activity.types = "1";
			this.parent.activity.sortType = 2;
			this.parent.activity.sortNameText.setText("餐饮美食");
			break;
		// For example, position 3 swaps in sort_sing, sets types to "2" and sortType to 3, and
		// labels the bar 休闲娱乐.
		case 3:
			businessLogo.setImageResource(R.drawable.sort_sing);
			this.parent.activity.types = "2";
			this.parent.activity.sortType = 3;
			this.parent.activity.sortNameText.setText("休闲娱乐");
			break;
		case 4:
			businessLogo.setImageResource(R.drawable.sort_server);
			this.parent.activity.types = "3";
			this.parent.activity.sortType = 4;
			this.parent.activity.sortNameText.setText("生活服务");
			break;
		case 5:
			businessLogo.setImageResource(R.drawable.sort_shop);
			this.parent.activity.types = "4";
			this.parent.activity.sortType = 5;
			this.parent.activity.sortNameText.setText("超市商场");
			break;
		case 6:
			businessLogo.setImageResource(R.drawable.sort_other);
			this.parent.activity.types = "5";
			this.parent.activity.sortType = 6;
			this.parent.activity.sortNameText.setText("其他");
			break;
		}
		// Called last, after the category fields and page counters have been updated.
		this.parent.activity.requestStores(false, "");
	}
}
