/*
 * Confirms the city on the login variant of the bind screen. locateText's text and selectedCityNo
 * go back as cityName and selectCityNo extras with result code 28, then the activity exits.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

final class LoginCityConfirmListener implements android.view.View.OnClickListener {
    final CardBindLoginActivity activity;

    LoginCityConfirmListener(CardBindLoginActivity cardbindloginactivity) {
        activity = cardbindloginactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("cityName", activity.locateText.getText().toString());
        intent.putExtra("selectCityNo", activity.selectedCityNo);
        activity.setResult(28, intent);
        activity.exitActivity();
    }
}
