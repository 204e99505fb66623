/*
 * Finishes a collect-list load on the main thread. For what 31 or 32 it dismisses the progress
 * indicator, refreshes the adapter and reports completion to the list view with state 0 or 4;
 * other codes are ignored.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;

final class CollectHandler extends Handler {
    final CollectActivity activity;

    CollectHandler(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 31:
            this.activity.dismissProgress();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.listView.onLoadComplecte(0);
            break;
        case 32:
            this.activity.dismissProgress();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.listView.onLoadComplecte(4);
        }
    }
}
