/*
 * Opens NearCardActivity on every click. A first-visit branch may run before it.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.R;
import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.PrefsWriter;

final class NearCardClickListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    NearCardClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    public void onClick(View view) {
        // The branch runs whenever the stored CARDLIST/FIRSTFLAG value is not 99. It writes the
        // default int through PrefsWriter and swaps the near icon to main_near_iv_bg.
        if (PrefsReader.getPrefInt(mainActivity.getApplicationContext(), "CARDLIST", "FIRSTFLAG") != 99) {
            PrefsWriter.putDefaultInt(mainActivity.getApplicationContext(), "CARDLIST", "FIRSTFLAG");
            mainActivity.nearIv.setImageResource(R.drawable.main_near_iv_bg);
        }
        Intent intent = new Intent(mainActivity, NearCardActivity.class);
        ActivityJumper.openActivity(mainActivity, intent, false);
    }
}
