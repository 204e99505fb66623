package com.evriTia.activity;

import com.evriTia.mz.util.LocationStartListener;

//刷新监听器
final class SearchRefreshListener implements LocationStartListener {

	final SearchActivity activity;

	SearchRefreshListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}
}
