/*
 * Refresh listener that restarts paging at page 1 and reloads with refresh set, the same steps
 * CollectRefreshHandler takes.
 */
package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

final class CollectRefreshListener implements ChangeListener {
    final CollectActivity activity;

    CollectRefreshListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        this.activity.pageNum = 1;
        this.activity.loadPage(true);
    }
}
