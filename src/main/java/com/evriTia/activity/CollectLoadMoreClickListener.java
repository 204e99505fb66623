/*
 * Load-more click: pageNum is advanced before loadPage(false) is called, so CollectDataCallback
 * sees pageNum above 1 and appends the page.
 */
package com.evriTia.activity;

import android.view.View;

final class CollectLoadMoreClickListener implements View.OnClickListener {
    final CollectActivity activity;

    CollectLoadMoreClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pageNum = this.activity.pageNum + 1;
        this.activity.listView.onLoading();
        this.activity.loadPage(false);
    }
}
