/*
 * Opens the city picker from the card-bind screen for a result with request code 25, passing skip
 * flag cardbind_city and the current locateText text as currentName.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class CardBindCityClickListener implements android.view.View.OnClickListener {
    final CardBindActivity activity;

    CardBindCityClickListener(CardBindActivity cardbindactivity) {
        activity = cardbindactivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityJumper.openActivityForResultWithExtras(activity, new Intent(activity, CityActivity.class), new String[] {
            "skip_flag", "currentName"
        }, new String[] {
            "cardbind_city", activity.locateText.getText().toString()
        }, 25);
    }
}
