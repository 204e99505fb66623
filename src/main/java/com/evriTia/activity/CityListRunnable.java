/*
 * Builds and sorts the activity's cityList from a raw city list. It then posts an empty message to
 * cityHandler 1500 ms later, so CityHandler shows the list and dismisses the progress indicator.
 */
package com.evriTia.activity;

import android.os.Message;

import java.util.Collections;
import java.util.List;

final class CityListRunnable implements Runnable {
    final CityActivity activity;
    private final List cities;

    CityListRunnable(CityActivity activity, List cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public final void run() {
        this.activity.cityList = CityActivity.toCityItems(this.cities);
        Collections.sort(this.activity.cityList, this.activity.comparator);
        this.activity.cityHandler.sendMessageDelayed(
                Message.obtain(), 1500L);
    }
}
