/*
 * On click, closes the guide dialog and then writes the default int under GUIDER_1.2 and FIRSTFLAG
 * through PrefsWriter, using the application context.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;

import com.evriTia.mz.util.PrefsWriter;

final class GuideDismissListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;
    private final Dialog dialog;

    GuideDismissListener(MainActivity activity, Dialog dialog) {
        mainActivity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        PrefsWriter.putDefaultInt(mainActivity.getApplicationContext(), "GUIDER_1.2", "FIRSTFLAG");
    }
}
