/*
 * Reloads the store's activity list from its first page when the list reports a refresh change.
 */
package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

final class ActionRefreshListener implements ChangeListener{
    
    final ActionTabClickListener parent;
    
    ActionRefreshListener(ActionTabClickListener p) {
        parent = p;
    }
    
    @Override
    public final void onChanged() {
        // Resetting activityPage to 1 drops any load-more paging, so the next load starts over.
        parent.parent.activityPage = 1;
        StoreDetailActivity.loadActivities(parent.parent, true);
    }
}
