/*
 * Opens SearchActivity with skip_flag main and no query text.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.R;
import com.evriTia.mz.util.ActivityJumper;

final class SearchClickListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    SearchClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, SearchActivity.class);
        ActivityJumper.openActivityWithExtras(mainActivity, intent,
                new String[]{"skip_flag"}, new String[]{"main"}, false);
        // overridePendingTransition applies to the start call just made, so the search screen
        // slides in from the bottom.
        mainActivity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.out);
    }
}
