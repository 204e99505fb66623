/*
 * Location-failure callback for the store map; onFail is empty, so a failed lookup leaves the map
 * as it was.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationFailListener;

//商户地图定位结束监听器
final class StoreLocationFailCallback implements LocationFailListener {

	final ShowStoreMapActivity activity;

	StoreLocationFailCallback(ShowStoreMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail() {

	}
}
