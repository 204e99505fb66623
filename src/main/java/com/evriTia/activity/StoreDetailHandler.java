/*
 * Each handled message dismisses the progress indicator, refreshes the matching adapter, then
 * tells the matching list that its load has ended. Other message codes are ignored.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Ends a load-more on the store's tabs: 23 and 22 for the activity list, 30 and 29 for the
 * comment list. A full page keeps the load button (0), a short or empty one hides it (4).
 */
final class StoreDetailHandler extends Handler {
	final StoreDetailActivity activity;

	StoreDetailHandler(StoreDetailActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 23:
			activity.dismissProgress();
			activity.activityAdapter.notifyDataSetChanged();
			// Codes 23 and 22 need activityAdapter and activityList to exist, just as 30 and 29
			// need commentAdapter and commentList.
			activity.activityList.onLoadComplecte(0);
			break;
		case 22:
			activity.dismissProgress();
			activity.activityAdapter.notifyDataSetChanged();
			activity.activityList.onLoadComplecte(4);
			break;
		case 30:
			activity.dismissProgress();
			activity.commentAdapter.notifyDataSetChanged();
			activity.commentList.onLoadComplecte(0);
			break;
		case 29:
			activity.dismissProgress();
			activity.commentAdapter.notifyDataSetChanged();
			activity.commentList.onLoadComplecte(4);
			break;
		}
	}
}
