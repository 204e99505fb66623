package com.evriTia.activity;

import com.evriTia.mz.util.LocationFailListener;

final class MainActionListener implements LocationFailListener {
    final MainActivity mainActivity;

    MainActionListener(MainActivity mainactivity) {
        mainActivity = mainactivity;
    }

    @Override
    public void onFail() {
        // Only closes the progress dialog that LocatingStartListener opened; no message is shown.
        this.mainActivity.dismissProgress();
    }
}
