/*
 * Handles a location result for the nearby-card screen. On result code 0 it saves longitude and
 * latitude as strings in the location preferences and copies them into the activity's fields. It
 * also stores the city and locate names in the city preferences.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationResultListener;
import com.evriTia.mz.util.PrefsWriter;

final class NearCardLocationListener
	implements LocationResultListener
{

	NearCardLocationListener(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	public final void onLocation(double latitude, double longitude, String locationName, int resultCode, String cityName, String locateName)
	{
		// Only a result code of 0 is stored
		switch(resultCode)
		{
		case 0:
			// Coordinates are saved as decimal text, so 116.4 is stored as "116.4".
			PrefsWriter.putPrefString(activity.getApplicationContext(), "location", "lon", (new StringBuilder(String.valueOf(longitude))).toString());
			PrefsWriter.putPrefString(activity.getApplicationContext(), "location", "lat", (new StringBuilder(String.valueOf(latitude))).toString());
			activity.longitude = longitude;
			activity.latitude = latitude;
			// The city and locate names go to a separate preference file named city, not location.
			PrefsWriter.putPrefString(activity.getApplicationContext(), "city", "cityName", cityName);
			PrefsWriter.putPrefString(activity.getApplicationContext(), "city", "locateName", locateName);
			break;

		default:
			break;
		}
	}

	final NearCardActivity activity;
}
