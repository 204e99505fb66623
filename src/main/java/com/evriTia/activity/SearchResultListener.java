/*
 * Draws a walking route on ShowStoreMapActivity's map when a search returns. The first route of
 * the first plan replaces the route overlay stored on the activity.
 */
package com.evriTia.activity;

import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.RouteOverlay;

//步行路线查询结果: 在地图上画出路线
final class SearchResultListener implements MKSearchListener {

	final ShowStoreMapActivity activity;

	SearchResultListener(ShowStoreMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
		// A non-zero error, a null result or a missing map view returns early, so any earlier
		// route stays on the map.
		if (error != 0 || result == null || ShowStoreMapActivity.mapView == null) {
			return;
		}
		ShowStoreMapActivity.mapView.getOverlays().remove(activity.routeOverlay);
		RouteOverlay routeOverlay = new RouteOverlay(activity, ShowStoreMapActivity.mapView);
		routeOverlay.setData(result.getPlan(0).getRoute(0));
		activity.routeOverlay = routeOverlay;
		ShowStoreMapActivity.mapView.getOverlays().add(routeOverlay);
		ShowStoreMapActivity.mapView.invalidate();
	}
}
