/*
 * Receives the launch-time location result. Result code 0 saves longitude, latitude, city name and
 * located name, stops locating and shows the located city. Code 1 stops locating and schedules the
 * main screen; other codes are ignored.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationResultListener;
import com.evriTia.mz.util.PrefsWriter;

final class LocationCallback implements LocationResultListener {
    final LauncherApplication application;

    LocationCallback(LauncherApplication application) {
        this.application = application;
    }

    @Override
    public final void onLocation(double lat, double lng, String address,
            int resultCode, String cityName, String locateName) {
        switch (resultCode) {
        // Coordinates are stored as decimal strings in the "location" file. Names go to "city",
        // the same file LauncherStartCallback writes cityNo to.
        case 0:
            PrefsWriter.putPrefString(
                    this.application.getApplicationContext(), "location", "lon",
                    String.valueOf(lng));
            PrefsWriter.putPrefString(
                    this.application.getApplicationContext(), "location", "lat",
                    String.valueOf(lat));
            PrefsWriter.putPrefString(this.application.getApplicationContext(), "city", "cityName",
                    cityName);
            PrefsWriter.putPrefString(this.application.getApplicationContext(), "city", "locateName",
                    locateName);
            LauncherApplication.stopLocation(this.application);
            LauncherApplication.showLocatedCity(this.application, locateName);
            break;
        case 1:
            LauncherApplication.stopLocation(this.application);
            this.application.openMainLater();
        }
    }
}
