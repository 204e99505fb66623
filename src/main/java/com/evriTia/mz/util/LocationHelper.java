/*
 * Runs Baidu location through one shared client built on first use; each call puts the caller's
 * three listeners on the single receiver, so only the latest caller hears results.
 */
package com.evriTia.mz.util;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位: 一个LocationClient和一个LocationReceiver, 每次定位换上新的监听器
 */
public final class LocationHelper {
	public static LocationClient locationClient = null;
	private static LocationReceiver receiver = null;

	public static void startLocation(Context context, LocationStartListener startListener,
			LocationFailListener failListener, LocationResultListener resultListener) {
		if (locationClient == null) {
			// The application context keeps the static client from holding the first caller's
			// activity.
			locationClient = new LocationClient(context.getApplicationContext());
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setAddrType("all");
			locationClient.setLocOption(option);
			receiver = new LocationReceiver();
			locationClient.registerLocationListener(receiver);
		}
		receiver.setCallbacks(startListener, failListener, resultListener);
		try {
			if (locationClient.isStarted()) {
				// A running client is asked for a new location rather than started again.
				locationClient.requestLocation();
			} else {
				locationClient.start();
			}
		} catch (Exception e) {
			// A start failure is reported to the fail listener just installed.
			receiver.fail();
		}
	}
}
