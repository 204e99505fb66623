/*
 * Shows the search input and its submit button and hides the search, back-line and back buttons;
 * SearchSubmitClickListener reverses these visibilities.
 */
package com.evriTia.activity;

import android.view.View;

//搜索事件监听器
final class ShowSearchBoxClickListener implements View.OnClickListener {

	final SearchActivity activity;

	ShowSearchBoxClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setVisibility(View.VISIBLE);
		activity.searchButton.setVisibility(View.GONE);
		activity.storeSearchButton.setVisibility(View.VISIBLE);
		activity.goBackLine.setVisibility(View.GONE);
		activity.goBackButton.setVisibility(View.GONE);
	}

}
