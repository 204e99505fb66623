/*
 * On a status 0 fix, copies the coordinates into both SearchActivity fields and the "location"
 * preferences, and saves cityName and locateName under "city". Any other status changes nothing.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationResultListener;
import com.evriTia.mz.util.PrefsWriter;

//关键词搜搜位置启动/刷新监听器
final class SearchLocationResultListener implements LocationResultListener {

	final SearchActivity activity;
	
	SearchLocationResultListener(SearchActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onLocation(double latitude, double longitude, String address,
			int status, String cityName, String locateName) {
		switch (status) {
		case 0:
			// The doubles are stored through string concatenation, so longitude 121.5 is saved as
			// "121.5".
			PrefsWriter.putPrefString(activity.getApplicationContext(),
					"location", "lon", longitude + "");
			PrefsWriter.putPrefString(activity.getApplicationContext(),
					"location", "lat", latitude + "");
			activity.longitude = longitude;
			activity.latitude = latitude;
			PrefsWriter.putPrefString(activity.getApplicationContext(),
					"city", "cityName", cityName);
			PrefsWriter.putPrefString(activity.getApplicationContext(),
					"city", "locateName", locateName);
			break;
		default:
			break;
		}
	}

}
