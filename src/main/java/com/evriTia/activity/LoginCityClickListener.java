package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class LoginCityClickListener implements android.view.View.OnClickListener {
    final CardBindLoginActivity activity;

    LoginCityClickListener(CardBindLoginActivity cardbindloginactivity) {
        activity = cardbindloginactivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the city picker with request code 25, passing the skip flag and locateText's text
        // as currentName.
        ActivityJumper.openActivityForResultWithExtras(activity, new Intent(activity, CityActivity.class), new String[] {
            "skip_flag", "currentName"
        }, new String[] {
            "cardbind_city", activity.locateText.getText().toString()
        }, 25);
    }
}
