/*
 * Next-page button for the map: when the following page is already loaded it shows those stores on
 * the map and updates the page label; otherwise it advances both counters and requests more
 * stores.
 */
package com.evriTia.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//查看地图位置--下一页
final class NextPageClickListener implements View.OnClickListener {

	final SearchActivity activity;

	NextPageClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mapPrevButton.setVisibility(View.VISIBLE);
		if (activity.pageIndex < activity.pageNum) {
			activity.pageIndex = (activity.pageIndex + 1);
			List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			// For pageIndex 2 the loop copies storeList indices 10 to 19, or fewer if the list is
			// shorter.
			for (int i = (activity.pageIndex - 1)
					* 10; i < activity.pageIndex
					* 10 && i < activity.storeList.size(); i++) {
				list.add((HashMap<String, String>) activity.storeList.get(i));
			}
			if (activity.mapView.getVisibility() == View.VISIBLE) {
				ShowMapViewActivity showMap = (ShowMapViewActivity) activity.activityManager
						.getActivity("myActivity");
				showMap.showOverlays(list);
			}
			activity.updatePageText();
		} else {
			activity.pageNum = (activity.pageNum + 1);
			activity.pageIndex = (activity.pageIndex + 1);
			activity.requestStores(false, activity.hasContent ? activity.initialContent : "");
		}
	}
}
