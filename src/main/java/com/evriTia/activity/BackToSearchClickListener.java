/*
 * Switches the search screen from the map back to the list by hiding the map and its toggle and
 * showing the list and the show-map toggle.
 */
package com.evriTia.activity;

import android.view.View;

//地图视图返回到默认列表视图监听器
final class BackToSearchClickListener implements View.OnClickListener {

	final SearchActivity activity;

	BackToSearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showUnmapButton.setVisibility(View.GONE);
		activity.mapContainer.setVisibility(View.GONE);
		activity.showMapButton.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.VISIBLE);
	}

}
