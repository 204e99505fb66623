/*
 * Failure callback of MainActivity's location request. If no progress dialog exists,
 * dismissProgress does nothing.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationFailListener;

final class LocatingFailListener implements LocationFailListener {
    final MainActivity mainActivity;

    LocatingFailListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onFail() {
        // Only closes the progress dialog that LocatingStartListener opened; no message is shown.
        this.mainActivity.dismissProgress();
    }
}
