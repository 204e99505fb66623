package com.evriTia.activity;

import com.evriTia.mz.util.LocationStartListener;

//商户地图定位启动监听器
final class StoreLocationSuccessCallback implements LocationStartListener {

	final ShowStoreMapActivity activity;

	StoreLocationSuccessCallback(ShowStoreMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}
}
