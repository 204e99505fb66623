/*
 * Location-result callback for the store map: on status 0 it stores the reported coordinates on
 * the activity and starts the walking-route search, while any other status is ignored and no route
 * is requested.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationResultListener;

//商户地图定位结果监听器: 定位成功后查询到商户的步行路线
final class StoreLocationResultCallback implements LocationResultListener {

	final ShowStoreMapActivity activity;

	StoreLocationResultCallback(ShowStoreMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocation(double latitude, double longitude, String address,
			int status, String cityName, String locateName) {
		switch (status) {
		case 0:
			activity.targetLatitude = latitude;
			activity.targetLongitude = longitude;
			ShowStoreMapActivity.startWalkingSearch(activity);
			break;
		default:
			break;
		}
	}
}
