/*
 * Hides CityActivity's letter overlay; CityLetterSelectListener posts it 500 ms after each letter
 * pick.
 */
package com.evriTia.activity;

import android.view.View;

final class HideLetterRunnable implements Runnable {
    final CityActivity activity;

    HideLetterRunnable(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.overlayText.setVisibility(View.GONE);
    }
}
