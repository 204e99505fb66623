/*
 * Loads ShowMapActivity's markers from the shared card list without first clearing the map's
 * overlays or overlayItems, so each run adds to what is already there. The row index i picks that
 * row's drawable.
 */
package com.evriTia.activity;

import com.baidu.mapapi.OverlayItem;
import com.evriTia.mz.ui.MarkerOverlay;
import com.evriTia.mz.util.HttpClientHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Adds a marker for every row of HttpClientHolder.getCardList(), each with its own bubble from
 * overlayDrawableAt, at the row's "latitude1"/"longitude1". Runs on a background thread.
 */
final class OverlayLoadRunnable implements Runnable {

	final ShowMapActivity activity;

	OverlayLoadRunnable(ShowMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			List list = HttpClientHolder.getCardList();
			for (int i = 0; i < list.size(); i++) {
				OverlayItem item = OverlayListRunnable.itemOf((HashMap) list.get(i));
				MarkerOverlay markerOverlay = new MarkerOverlay(
						ShowMapActivity.overlayDrawableAt(activity, i), activity);
				markerOverlay.addItem(item);
				activity.overlayItems.add(item);
				// Each overlay joins the map inside the loop, so if row k throws, rows 0 to k-1
				// stay on the map and the final postInvalidate is skipped.
				ShowMapActivity.mapView.getOverlays().add(markerOverlay);
			}
			ShowMapActivity.mapView.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
