/*
 * Jumps the city list to the first row of a chosen index letter and briefly shows that letter in
 * an overlay; letters with no entry in cityIndexMap are ignored.
 */
package com.evriTia.activity;

import android.view.View;

import com.evriTia.mz.ui.ItemSelectListener;

final class CityLetterSelectListener implements ItemSelectListener {
    final CityActivity activity;

    CityLetterSelectListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(String item) {
        if (this.activity.cityIndexMap.get(item) != null) {
            int pos = (Integer) this.activity.cityIndexMap.get(item);
            this.activity.cityListView.setSelection(pos);
            this.activity.overlayText
                    .setText(this.activity.sectionLetters[pos]);
            this.activity.overlayText.setVisibility(View.VISIBLE);
            // Removing the pending hide before posting it again restarts the 500 ms timer, so
            // rapid letter picks keep the overlay up until 500 ms after the last pick.
            this.activity.letterHandler
                    .removeCallbacks(this.activity.hideLetterTask);
            this.activity.letterHandler.postDelayed(
                    this.activity.hideLetterTask, 500L);
        }
    }
}
