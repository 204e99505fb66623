/*
 * Opens the city picker for a result (request code 24). It passes the text shown in locateTv as
 * currentName, together with skip_flag main_city.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class CityClickListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, CityActivity.class);
        // The key and value arrays line up by position.
        ActivityJumper.openActivityForResultWithExtras(mainActivity, intent, new String[]{"currentName", "skip_flag"}, new String[]{mainActivity.locateTv.getText().toString(), "main_city"}, 24);
    }

    CityClickListener(MainActivity activity) {
        mainActivity = activity;
    }
}
