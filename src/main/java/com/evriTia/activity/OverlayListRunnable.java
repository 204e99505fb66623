/*
 * Builds the marker layer for ShowMapViewActivity. It empties the activity's overlayItems and
 * every overlay on the shared static mapView, then puts all rows into one MarkerOverlay drawn with
 * a single drawable from createOverlayDrawable. overlayItems ends with one entry per row, in row
 * order, and itemOf is shared with OverlayLoadRunnable.
 */
package com.evriTia.activity;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.OverlayItem;
import com.evriTia.mz.ui.MarkerOverlay;

import java.util.HashMap;
import java.util.List;

/**
 * Replaces the map's markers with one per row, placed at the row's "latitude1"/"longitude1"
 * (degrees as text) and titled with its name and address. Runs on a background thread.
 */
final class OverlayListRunnable implements Runnable {

	final ShowMapViewActivity activity;
	private final List list;

	OverlayListRunnable(ShowMapViewActivity activity, List list) {
		this.activity = activity;
		this.list = list;
	}

	/** A marker at the row's "latitude1"/"longitude1", titled with its name and address. */
	static OverlayItem itemOf(HashMap row) {
		double latitude = Double.parseDouble((String) row.get("latitude1"));
		double longitude = Double.parseDouble((String) row.get("longitude1"));
		// Degrees are scaled to integer microdegrees, and the cast truncates toward zero; for
		// example "31.5" becomes 31500000 and "-0.0000009" becomes 0.
		return new OverlayItem(new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6)),
				(String) row.get("name"), (String) row.get("address"));
	}

	@Override
	public void run() {
		try {
			activity.overlayItems.clear();
			ShowMapViewActivity.mapView.getOverlays().clear();
			MarkerOverlay markerOverlay = new MarkerOverlay(
					ShowMapViewActivity.createOverlayDrawable(activity), activity);
			for (int i = 0; i < list.size(); i++) {
				OverlayItem item = itemOf((HashMap) list.get(i));
				activity.overlayItems.add(item);
				markerOverlay.addItem(item);
			}
			ShowMapViewActivity.mapView.getOverlays().add(markerOverlay);
			ShowMapViewActivity.mapView.postInvalidate();
		} catch (Exception e) {
			// A missing key or non-numeric text throws inside the loop and ends it. Rows read so
			// far stay in overlayItems, but the MarkerOverlay is never added, so the cleared map
			// shows no markers.
			e.printStackTrace();
		}
	}
}
