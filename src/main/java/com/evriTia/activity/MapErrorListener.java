/*
 * Receives the Baidu map manager's network and permission error codes and only logs each one as a
 * warning under the tag BMapApiDemoApp.
 */
package com.evriTia.activity;

import android.util.Log;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 地图管理器的网络和授权错误
 */
public class MapErrorListener implements MKGeneralListener {

	@Override
	public void onGetNetworkState(int error) {
		Log.w("BMapApiDemoApp", "network error " + error);
	}

	@Override
	public void onGetPermissionState(int error) {
		Log.w("BMapApiDemoApp", "permission error " + error);
	}
}
