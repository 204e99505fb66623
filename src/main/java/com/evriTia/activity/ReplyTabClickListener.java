/*
 * Switches StoreDetailActivity to its comment tab. The reply tab drawable shows as pressed while
 * the recommend and action tabs go back to normal, and the other two tab bodies are hidden. The
 * comment view is then built or shown before loadComments runs with false.
 */
package com.evriTia.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyListView;

/**
 * Shows the comment tab, starting again from page 1, and reloads it on every click.
 */
final class ReplyTabClickListener implements View.OnClickListener {

	/** 该类所属 */
	final StoreDetailActivity activity;

	ReplyTabClickListener(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Set before loadComments, which runs last, so earlier load-more progress on commentPage
		// does not carry over.
		activity.commentPage = 1;
		activity.recommendTab.setBackgroundResource(R.drawable.tab_recommmend);
		activity.actionTab.setBackgroundResource(R.drawable.tab_action);
		activity.replyTab.setBackgroundResource(R.drawable.tab_replays_pressed);
		// Either body may still be null, so each one is hidden only if it exists.
		if (activity.recommendView != null) {
			activity.recommendView.setVisibility(View.GONE);
		}
		if (activity.activityList != null) {
			activity.activityList.setVisibility(View.GONE);
		}
		// The comment list and its write button are inflated and added once, then reused.
		if (activity.pendingView == null) {
			activity.pendingView = LayoutInflater.from(activity).inflate(R.layout.tab_replay, null);
			activity.commentList = (MyListView) activity.pendingView.findViewById(R.id.replay_listview);
			// These listeners are built with this tab listener rather than with the activity.
			activity.pendingView.findViewById(R.id.replay_btn).setOnClickListener(new CommentPanel(this));
			activity.commentList.setonRefreshListener(new CommentRefreshListener(this));
			activity.commentList.setOnLoadListener(new CommentLoadMoreListener(this));
			activity.tabContent.addView(activity.pendingView);
		} else {
			activity.pendingView.setVisibility(View.VISIBLE);
		}
		StoreDetailActivity.loadComments(activity, false);
	}
}
