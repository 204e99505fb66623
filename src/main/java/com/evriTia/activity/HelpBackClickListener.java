/*
 * Click handler that closes HelpActivity through its exitActivity method, serving the help
 * screen's back control.
 */
package com.evriTia.activity;

import android.view.View;

final class HelpBackClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpBackClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitActivity();
    }
}
