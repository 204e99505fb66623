/*
 * Click handler for the collect screen's back control; it simply closes CollectActivity through
 * its exitActivity method.
 */
package com.evriTia.activity;

import android.view.View;

final class CollectBackClickListener implements View.OnClickListener {
    final CollectActivity activity;

    CollectBackClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitActivity();
    }
}
