/*
 * Home button on the help screen. It opens MainActivity through ActivityJumper with true as the
 * final flag, the same call the login screen's home button makes.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class HelpHomeClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpHomeClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityJumper.openActivity(this.activity, new Intent(
                this.activity, MainActivity.class), true);
    }
}
