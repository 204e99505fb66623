/*
 * Load-more footer: advances both page counters, shows the list's loading state and requests the
 * next page, reusing the search text only while a text search is active.
 */
package com.evriTia.activity;

import android.view.View;

//加载更多数据
final class LoadMoreClickListener implements View.OnClickListener {

	final SearchActivity activity;

	LoadMoreClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pageNum = (activity.pageNum + 1);
		activity.pageIndex = (activity.pageIndex + 1);
		activity.listView
				.onLoading();
		if (!activity.hasContent)
			activity.requestStores(false, "");
		else
			activity.requestStores(false, activity.initialContent);
	}

}
