package com.evriTia.activity;

import android.widget.Toast;

import com.evriTia.mz.util.PrefsWriter;

final class LocatingResultListener implements com.evriTia.mz.util.LocationResultListener {
    final MainActivity mainActivity;

    /**
     * Status i: 0 stores the fix, 1 shows a failure toast, and any other value is ignored. d is
     * stored as lat and d1 as lon.
     */
    public void onLocation(double d, double d1, String s, int i, String s1, String s2) {
        switch (i) {
            case 0:
                // Coordinates are stored as decimal text, for example 31.23 becomes "31.23".
                PrefsWriter.putPrefString(mainActivity.getApplicationContext(), "location", "lon", (new StringBuilder()).append(d1).toString());
                PrefsWriter.putPrefString(mainActivity.getApplicationContext(), "location", "lat", (new StringBuilder()).append(d).toString());
                PrefsWriter.putPrefString(mainActivity.getApplicationContext(), "city", "cityName", s1);
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(mainActivity, (new StringBuilder("\u60A8\u5F53\u524D\u6240\u5728\u4F4D\u7F6E\uFF1A")).append(s).toString(), 0).show();
                return;

            case 1:
                Toast.makeText(mainActivity.getApplicationContext(), "\u5B9A\u4F4D\u5931\u8D25", 0).show();
                break;
        }

        return;
    }

    LocatingResultListener(MainActivity activity) {
        mainActivity = activity;
    }
}
