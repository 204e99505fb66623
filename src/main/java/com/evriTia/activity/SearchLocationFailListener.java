/*
 * Failure callback for SearchActivity; its empty onFail leaves the activity's coordinates and the
 * saved location preferences unchanged.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationFailListener;

//启动位置定位失败监听器
final class SearchLocationFailListener implements LocationFailListener {

	final SearchActivity activity;
	
	SearchLocationFailListener(SearchActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFail() {

	}

}
