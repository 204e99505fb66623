/*
 * On any message, paging is reset to page 1 and the list reloads with refresh set, so the reply
 * replaces the whole list.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;

final class CollectRefreshHandler extends Handler {
    final CollectActivity activity;

    CollectRefreshHandler(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        this.activity.pageNum = 1;
        this.activity.loadPage(true);
    }
}
