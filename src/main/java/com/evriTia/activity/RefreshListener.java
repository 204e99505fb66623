/*
 * Pull-to-refresh handler: resets paging to the first page, leaves text-search mode and requests
 * stores with true as the first argument.
 */
package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

//刷新监听器
final class RefreshListener implements ChangeListener {

	final SearchActivity activity;

	RefreshListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged() {
		activity.pageNum = 1;
		activity.pageIndex = 1;
		activity.hasContent = false;
		activity.requestStores(true, "");
	}

}
