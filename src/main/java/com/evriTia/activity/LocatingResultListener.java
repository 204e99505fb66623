/*
 * Receives MainActivity's location result. On success it saves longitude, latitude and city name
 * into the "location" and "city" preferences and toasts the address, and CanUseStoreActivity later
 * reads the saved lon and lat back.
 */
package com.evriTia.activity;

import android.widget.Toast;

import com.evriTia.mz.util.PrefsWriter;

final class LocatingResultListener implements com.evriTia.mz.util.LocationResultListener {
    final MainActivity mainActivity;

    /**
     * resultCode 0 stores the fix, 1 shows a failure toast, and any other value is ignored.
     */
    public void onLocation(double lat, double lng, String address, int resultCode, String cityName, String locateName) {
        switch (resultCode) {
            // The parameters arrive as lat, then lng. lng is stored under "lon" and lat under
            // "lat", and the address is added to the toast text.
            case 0:
                // Coordinates are stored as decimal text, for example 31.23 becomes "31.23".
                PrefsWriter.putPrefString(mainActivity.getApplicationContext(), "location", "lon", String.valueOf(lng));
                PrefsWriter.putPrefString(mainActivity.getApplicationContext(), "location", "lat", String.valueOf(lat));
                PrefsWriter.putPrefString(mainActivity.getApplicationContext(), "city", "cityName", cityName);
                Toast.makeText(mainActivity, "\u60A8\u5F53\u524D\u6240\u5728\u4F4D\u7F6E\uFF1A" + address, Toast.LENGTH_SHORT).show();
                return;

            // The failure toast uses the application context, while the success toast uses the
            // activity.
            case 1:
                Toast.makeText(mainActivity.getApplicationContext(), "\u5B9A\u4F4D\u5931\u8D25", Toast.LENGTH_SHORT).show();
                break;
        }

        return;
    }

    LocatingResultListener(MainActivity activity) {
        mainActivity = activity;
    }
}
