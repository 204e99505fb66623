package com.evriTia.activity;

import android.view.View;

final class MainRefreshClickListener implements
        android.view.View.OnClickListener {
    final MainActivity mainActivity;

    MainRefreshClickListener(MainActivity mainactivity) {
        mainActivity = mainactivity;
    }

    public void onClick(View view) {
        // Delegates entirely to access$2100.
        MainActivity.access$2100(mainActivity);
    }
}
