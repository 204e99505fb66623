/*
 * Main-thread handler that, on any message, shows the activity's already sorted cityList and then
 * dismisses the progress indicator; the message contents are ignored.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;

final class CityHandler extends Handler {
    final CityActivity activity;

    CityHandler(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        this.activity.showList(this.activity.cityList);
        this.activity.dismissProgress();
    }
}
