/*
 * Map screen that marks a position from the intent at zoom 17 and shows the stores passed to
 * showOverlays. showOverlays builds their overlays on a new thread running OverlayListRunnable and
 * pans to the first store. The application's BMapManager is created if absent, stopped and started
 * with pause and resume, and destroyed and cleared in onDestroy, so a later map screen builds a
 * new one. mapView is static and is reset to null on destroy.
 */
package com.evriTia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;
import com.baidu.mapapi.OverlayItem;
import com.evriTia.mz.R;
import com.evriTia.mz.ui.MarkerOverlay;
import com.evriTia.mz.util.ViewDrawableHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowMapViewActivity extends MapActivity {
	private double latitude, longitude;
	static MapView mapView = null;
	LayoutInflater inflater;
	List overlayItems = new ArrayList();
	private GeoPoint centerPoint;

	/**
	 * Renders an unpopulated overlay_item bubble to a Drawable; inflater is set only in onCreate,
	 * so it must have run first.
	 */
	static Drawable createOverlayDrawable(ShowMapViewActivity activity) {
		return ViewDrawableHelper.toDrawable(activity.inflater.inflate(
				R.layout.overlay_item, null));
	}

	public final void showOverlays(List stores) {

		// A non-empty list is handled on a worker thread. A null or empty list instead clears the
		// item list and every map overlay, including the own-position marker added in onCreate.
		if (stores != null && stores.size() > 0) {
			new Thread(new OverlayListRunnable(this, stores))
					.start();
		} else {
			// The try covers a null mapView after onDestroy, which would throw here.
			try {
				overlayItems.clear();
				mapView.getOverlays().clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Panning runs right after the thread starts and does not wait for the overlays to load.
		if (mapView != null && mapView.getController() != null) {
			mapView.getController().animateTo(centerPoint);
			// The first store's longitude1 and latitude1 strings decide the final centre and
			// override the earlier animateTo(centerPoint). For example, "116.40" becomes 116400000
			// microdegrees, and a missing or non-numeric value throws from parseDouble without
			// being caught here.
			if (stores != null && stores.size() > 0) {
				String longitude = (String) ((HashMap) stores.get(0))
						.get("longitude1");
				String latitude = (String) ((HashMap) stores.get(0))
						.get("latitude1");

				double lg = Double.parseDouble(longitude);
				double lt = Double.parseDouble(latitude);
				GeoPoint p = new GeoPoint((int) (lt * 1E6), (int) (lg * 1E6));

				mapView.getController().animateTo(p);
			}
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Any failure during setup is printed and finishes the activity instead of leaving a
		// half-built map.
		try {
			setContentView(R.layout.map_show_view);
			inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			Intent data = getIntent();
			longitude = data.getDoubleExtra("lon", 0);
			latitude = data.getDoubleExtra("lat", 0);

			BMapApiDemoApp app = (BMapApiDemoApp) this.getApplication();
			if (app.mapManager == null) {
				app.mapManager = new BMapManager(getApplication());
				app.mapManager.init(app.apiKey, new MapErrorListener());
			}
			app.mapManager.start();
			super.initMapActivity(app.mapManager);

			mapView = (MapView) findViewById(R.id.bmapView);
			mapView.setBuiltInZoomControls(false);
			mapView.setDrawOverlayWhenZooming(true);

			centerPoint = new GeoPoint((int) (latitude * 1e6),
					(int) (longitude * 1e6));

			MarkerOverlay myOverlay = new MarkerOverlay(getResources()
					.getDrawable(R.drawable.iconmarka), this);
			OverlayItem myItem = new OverlayItem(centerPoint, "我", "当前位置");
			myOverlay.addItem(myItem);
			List<Overlay> overlays = mapView.getOverlays();
			overlays.add(myOverlay);

			// Unlike ShowMapActivity, onCreate does not pan to centerPoint; showOverlays does
			// that.
			mapView.getController().setZoom(17);

		} catch (Exception e) {
			e.printStackTrace();
			this.finish();
		}

	}

	@Override
	protected void onDestroy() {
		try {
			// Clears the map state, nulls the static view, then destroys the shared manager and
			// nulls its field so the next map onCreate creates one. Exceptions are printed, and
			// super.onDestroy still runs.
			mapView.destroyDrawingCache();
			mapView.getOverlays().clear();
			mapView = null;
			overlayItems.clear();
			BMapApiDemoApp app = (BMapApiDemoApp) this.getApplication();
			if (app.mapManager != null) {
				app.mapManager.destroy();
				app.mapManager = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		BMapApiDemoApp app = (BMapApiDemoApp) this.getApplication();
		if (app.mapManager != null) {
			app.mapManager.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		BMapApiDemoApp app = (BMapApiDemoApp) this.getApplication();
		// The null guard avoids a NullPointerException when an onDestroy has already cleared the
		// shared manager.
		if (app.mapManager != null) {
			app.mapManager.start();
		}
		super.onResume();
	}
}
