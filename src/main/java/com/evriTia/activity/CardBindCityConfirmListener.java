/*
 * Confirms the city on the card-bind screen: the locateText text and the activity's cityNo go back
 * as cityName and selectCityNo extras with result code 28, then the activity exits.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

final class CardBindCityConfirmListener implements android.view.View.OnClickListener {
    final CardBindActivity activity;

    CardBindCityConfirmListener(CardBindActivity cardbindactivity) {
        activity = cardbindactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("cityName", activity.locateText.getText().toString());
        intent.putExtra("selectCityNo", activity.cityNo);
        activity.setResult(28, intent);
        activity.exitActivity();
    }
}
