/*
 * Resets the card selection text to all card types, clears the shared city list held by
 * HttpClientHolder and, when an adapter exists, refreshes the list and its cached row views.
 */
package com.evriTia.activity;

import android.view.View;

import com.evriTia.mz.util.HttpClientHolder;

//清除选择事件监听器
final class ClearSelectionClickListener implements View.OnClickListener {

	final SelectCardActivity activity;

	ClearSelectionClickListener(SelectCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.cardSelect = "全部卡种";
		activity.selectedCardText.setText(activity.cardSelect);
		HttpClientHolder.setCityList(null);
		if (activity.cardAdapter != null) {
			activity.cardAdapter.notifyDataSetChanged();
			activity.listView.postInvalidate();
			activity.cardAdapter
					.notifyDataSetChangedAndClearCachedViews();
		}
	}
}
