/*
 * Location-start callback for the store map; onStart is empty, so beginning a lookup changes
 * nothing on screen.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationStartListener;

//商户地图定位启动监听器
final class StoreLocationStartCallback implements LocationStartListener {

	final ShowStoreMapActivity activity;

	StoreLocationStartCallback(ShowStoreMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}
}
