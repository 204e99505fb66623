/*
 * Main-thread handler that finishes a nearby-shop load. Both message codes dismiss the progress,
 * refresh the list adapter and set the list footer. When the map is visible, they also set
 * currentPage to pageNum and update the range label.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class NearCardHandler extends Handler {
	NearCardHandler(NearCardActivity nearcardactivity) {
		activity = nearcardactivity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
			// Code 32 hides the footer and the next control. Its label's upper bound reduces to
			// shopList.size(), so page 3 with 25 shops shows 21-25.
			case 32:
				activity.dismissProgress();
				activity.nearAdapter.notifyDataSetChanged();
				activity.nearListView.onLoadComplecte(View.INVISIBLE);
				if (activity.mapView.getVisibility() == View.VISIBLE) {
					activity.currentPage = activity.pageNum;
					activity.mapShowNum.setText((new StringBuilder("\u7B2C"))
							.append((1 + (activity.currentPage - 1) * 10))
							.append("-")
							.append(((activity.currentPage - 1) * 10 + activity.shopList.size()) - (activity.currentPage - 1) * 10)
							.append("\u5BB6").toString());
					activity.mapShowUp.setVisibility(View.VISIBLE);
					activity.mapShowNext.setVisibility(View.INVISIBLE);
				}
				break;
	
			// Code 31 keeps the footer visible and shows a full ten-shop range, so page 2 gives
			// 11-20.
			case 31:
				activity.dismissProgress();
				activity.nearAdapter.notifyDataSetChanged();
				activity.nearListView.onLoadComplecte(View.VISIBLE);
				if (activity.mapView.getVisibility() == View.VISIBLE) {
					activity.currentPage = activity.pageNum;
					activity.mapShowNum.setText((new StringBuilder("\u7B2C"))
							.append((1 + (activity.currentPage - 1) * 10))
							.append("-")
							.append((10 + (activity.currentPage - 1) * 10))
							.append("\u5BB6").toString());
					activity.mapShowUp.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	final NearCardActivity activity;
}
