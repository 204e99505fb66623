/*
 * Start callback for SearchActivity; its empty onStart leaves all activity state unchanged when a
 * lookup begins.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationStartListener;

//刷新监听器
final class SearchLocationStartListener implements LocationStartListener {

	final SearchActivity activity;

	SearchLocationStartListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}
}
