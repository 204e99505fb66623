/*
 * On click, re-runs location for MainActivity through its static startLocate helper, which takes
 * the activity as its argument.
 */
package com.evriTia.activity;

import android.view.View;

final class MainRefreshClickListener implements
        android.view.View.OnClickListener {
    final MainActivity mainActivity;

    MainRefreshClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    public void onClick(View view) {
        // Delegates entirely to startLocate.
        MainActivity.startLocate(mainActivity);
    }
}
