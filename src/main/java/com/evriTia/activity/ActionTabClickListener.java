/*
 * Switches StoreDetailActivity to its activity tab. It highlights that tab, hides the other tab
 * views, shows the activity list, loads activities and wires the list's refresh, load-more and
 * item-click listeners. On first use the list is inflated and added to tabContent. The three
 * listeners keep a reference to this object and reach the activity through its parent field.
 */
package com.evriTia.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyListView;

final class ActionTabClickListener implements View.OnClickListener{
    
    /** 该类所属 */
    final StoreDetailActivity parent;
    
    
    ActionTabClickListener(StoreDetailActivity p) {
        parent = p;
    }
    
    @Override
    public final void onClick(View v) {
        // Every switch to this tab restarts paging at page 1.
        parent.activityPage = 1;
        parent.recommendTab.setBackgroundResource(R.drawable.tab_recommmend);
        parent.actionTab.setBackgroundResource(R.drawable.tab_action_pressed);
        parent.replyTab.setBackgroundResource(R.drawable.tab_replays);
        if (parent.recommendView != null) {
            parent.recommendView.setVisibility(View.GONE);
        }
        if (parent.pendingView != null) {
            parent.pendingView.setVisibility(View.GONE);
        }
        // The list view is created once and reused on later clicks.
        if (parent.activityList == null) {
            parent.activityList = (MyListView) LayoutInflater.from(parent).inflate(
                    R.layout.tab_action, null);
            parent.tabContent.addView(parent.activityList);
        } else {
            parent.activityList.setVisibility(View.VISIBLE);
        }
        StoreDetailActivity.loadActivities(parent, false);
      
        // Each click installs new listener objects that replace the ones set on earlier clicks.
        parent.activityList.setonRefreshListener(new ActionRefreshListener(this));
        parent.activityList.setOnLoadListener(new ActionLoadMoreListener(this));
        parent.activityList.setOnItemClickListener(new ActionItemClickListener(this));
    }
}
