/*
 * Previous-page button for the map: steps back one page, shows that page's ten stores as map
 * overlays when the map is visible, then sets the previous button's visibility and the page label.
 */
package com.evriTia.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//查看商家地图位置--上一页
final class PrevPageClickListener implements View.OnClickListener {

	final SearchActivity activity;

	PrevPageClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Going back always leaves a later page to return to, so the next button is shown first.
		activity.mapNextButton.setVisibility(View.VISIBLE);
		if (activity.pageIndex > 1) {
			activity.pageIndex = (activity.pageIndex - 1);
			List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			// For pageIndex 1 the range is indices 0 to 9, and the label below reads 1-10.
			for (int i = (activity.pageIndex - 1)
					* 10; i < activity.pageIndex
					* 10; i++) {
				list.add((HashMap<String, String>) activity.storeList.get(i));
			}
			if (activity.mapView.getVisibility() == View.VISIBLE) {
				ShowMapViewActivity showMap = (ShowMapViewActivity) activity.activityManager
						.getActivity("myActivity");
				showMap.showOverlays(list);
			}
		}
		if (activity.pageIndex > 1)
			activity.mapPrevButton.setVisibility(View.VISIBLE);
		else
			activity.mapPrevButton.setVisibility(View.INVISIBLE);
		if (activity.storeList != null && activity.storeList.size() > 0)
			activity.mapNumText
					.setText("第"
							+ ((activity.pageIndex - 1)
									* 10 + 1)
							+ "-"
							+ ((activity.pageIndex - 1)
									* 10 + 10)
							+ "家");
	}
}
