/*
 * Loads the next page of store activities when the list's load-more control is clicked.
 */
package com.evriTia.activity;

import android.view.View;

final class ActionLoadMoreListener implements View.OnClickListener{
    
    final ActionTabClickListener parent;
    
    ActionLoadMoreListener(ActionTabClickListener p) {
        parent = p;
    }
    
    @Override
    public final void onClick(View v) {
        // The page counter is raised before the load, so after page 2 the call works on page 3;
        // ActionRefreshListener passes true to the same call where this passes false.
        parent.parent.activityPage++; 
        parent.parent.activityList.onLoading();
        StoreDetailActivity.loadActivities(parent.parent, false);
    }
}
