package com.evriTia.activity;

import com.evriTia.mz.util.LocationStartListener;

final class LocatingStartListener implements LocationStartListener {
    final MainActivity mainActivity;

    public void onStart() {
        // Shows a progress dialog that stays up until LocatingFailListener dismisses it.
        mainActivity.showProgress("提示", "定位中...", true);
    }

    LocatingStartListener(MainActivity activity) {
        mainActivity = activity;
    }
}
