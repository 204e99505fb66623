/*
 * Load-more button of the comment list in StoreDetailActivity, which it reaches through the
 * ReplyTabClickListener that built it.
 */
package com.evriTia.activity;

import android.view.View;

final class CommentLoadMoreListener implements View.OnClickListener {

	final ReplyTabClickListener parent;

	CommentLoadMoreListener(ReplyTabClickListener p) {
		parent = p;
	}

	@Override
	public final void onClick(View v) {
		// The page is bumped before loading, so loadComments fetches the next page.
		parent.activity.commentPage++;
		// The list enters its loading state before the request, and false marks this as a load
		// rather than a refresh.
		parent.activity.commentList.onLoading();
		StoreDetailActivity.loadComments(parent.activity, false);
	}
}
