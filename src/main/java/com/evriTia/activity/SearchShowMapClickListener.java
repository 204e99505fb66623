/*
 * Switches SearchActivity from list view to map view. It hides the map button and the list, shows
 * the unmap button and the map container, then binds the map paging buttons.
 */
package com.evriTia.activity;

import android.view.View;

//重新检索事件监听器
final class SearchShowMapClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchShowMapClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.showMapButton.setVisibility(View.GONE);
			activity.listView.setVisibility(View.GONE);
			activity.showUnmapButton.setVisibility(View.VISIBLE);
			activity.mapContainer.setVisibility(View.VISIBLE);
			SearchActivity.bindMapPageButtons(activity);
		} catch (Exception e) {
			e.printStackTrace();
			activity.exitActivity();
		}
	}
}
