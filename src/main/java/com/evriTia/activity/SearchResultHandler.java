/*
 * Applies a finished search load to SearchActivity's views. Message 31 means a page was loaded and
 * message 32 means no more data came back. Both hide the progress indicator, refresh the adapter
 * and update the list footer. When the map is visible, both also rewrite the map's range label.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class SearchResultHandler extends Handler {
	final SearchActivity activity;
	
	SearchResultHandler(SearchActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 31:
			activity.dismissProgress();
			activity.storeAdapter.notifyDataSetChanged();
			activity.listView.onLoadComplecte(0); // 加载更多完成

			// 如果是地图视图
			if (activity.mapView.getVisibility() == View.VISIBLE) {
				activity.pageIndex = activity.pageNum;
				// Pages hold ten stores, so page 3 shows "第21-30家".
				activity.mapNumText.setText("第" 
						+ ((activity.pageIndex - 1) * 10 + 1) 
						+ "-"
						+ ((activity.pageIndex - 1) * 10 + 10) 
						+ "家");
				activity.mapPrevButton.setVisibility(View.VISIBLE);
			}
			break;
			
		case 32: // 加载更多没有数据
			activity.dismissProgress();
			activity.storeAdapter.notifyDataSetChanged();
			activity.listView.onLoadComplecte(4);
			
			// 如果是地图视图
			if (activity.mapView.getVisibility() == View.VISIBLE) {
				// The upper bound reduces to storeList.size(); with 23 stores on page 3 the label
				// reads "第21-23家".
				activity.mapNumText.setText("第" 
						+ ((activity.pageIndex - 1) * 10 + 1) 
						+ "-"
						+ ((activity.pageIndex - 1) * 10
								+ (activity.storeList.size() - (activity.pageIndex - 1) * 10))
						+ "家");
				activity.mapPrevButton.setVisibility(View.VISIBLE);
				activity.mapNextButton.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}
}
