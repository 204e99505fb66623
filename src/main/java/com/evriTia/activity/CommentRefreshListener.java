/*
 * Registered on the comment list through ReplyTabClickListener, it resets StoreDetailActivity's
 * commentPage, the counter that CommentLoadMoreListener increments.
 */
package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

/**
 * Pull-to-refresh of the comments: goes back to page 1 and loads with the refresh flag.
 */
final class CommentRefreshListener implements ChangeListener {

	final ReplyTabClickListener parent;

	CommentRefreshListener(ReplyTabClickListener p) {
		parent = p;
	}

	@Override
	public final void onChanged() {
		// Resetting first makes loadComments fetch page 1.
		parent.activity.commentPage = 1;
		StoreDetailActivity.loadComments(parent.activity, true);
	}
}
