/*
 * Map screen for one store. It marks the store's position from the intent and shows the address in
 * a label, then asks LocationHelper for the user's location through start, failure and result
 * callbacks. startWalkingSearch requests a walking route from targetLatitude/targetLongitude to
 * storePoint and reports to a SearchResultListener, so those fields must hold real values before
 * it runs. A handler built with this activity gets an empty message 0 during onCreate, before
 * location starts.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;
import com.baidu.mapapi.OverlayItem;
import com.evriTia.mz.R;
import com.evriTia.mz.ui.MarkerOverlay;
import com.evriTia.mz.util.LocationHelper;

import java.util.List;

public class ShowStoreMapActivity extends MapActivity {

	private ImageView backButton;
	private double latitude, longitude;
	private TextView addressView;

	private ImageButton recoverButton;
	private ImageView homeButton;
	private RelativeLayout bottomLayout;
	private String storeName, storeAddress;
	static MapView mapView = null;
	private MKSearch search;
	double targetLatitude;
	double targetLongitude;
	private Handler handler = new StoreMapHandler(this);
	GeoPoint storePoint;
	Overlay routeOverlay; // 最近一次画出的步行路线

	/**
	 * Each of the three callback objects is constructed with this activity.
	 */
	final void startLocationSearch() {
		LocationHelper.startLocation(this,
				new StoreLocationStartCallback(this),
				new StoreLocationFailCallback(this),
				new StoreLocationResultCallback(this));
	}

	// 从当前位置到商户位置的步行路线查询
	static void startWalkingSearch(ShowStoreMapActivity activity) {
		// A new MKSearch is built per call instead of reusing the search field. It takes the
		// application's manager, which must be non-null.
		MKSearch walkSearch = new MKSearch();
		walkSearch.init(((BMapApiDemoApp) activity.getApplication()).mapManager,
				new SearchResultListener(activity));
		MKPlanNode startNode = new MKPlanNode();
		// targetLatitude/targetLongitude are 0 until assigned, which would start the route at 0,0.
		startNode.pt = new GeoPoint((int) (activity.targetLatitude * 1e6),
				(int) (activity.targetLongitude * 1e6));
		MKPlanNode endNode = new MKPlanNode();
		endNode.pt = activity.storePoint;
		walkSearch.setDrivingPolicy(0);
		// No city names are given; only the two plan nodes define the route.
		walkSearch.walkingSearch(null, startNode, null, endNode);
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		// The whole setup, including super.onCreate, is inside the try, so any exception silently
		// finishes the activity.
		try {
			super.onCreate(icicle);
			setContentView(R.layout.map_show);
			Intent data = getIntent();
			longitude = data.getDoubleExtra("lon", 0);
			latitude = data.getDoubleExtra("lat", 0);
			storeName = data.getStringExtra("name");
			storeAddress = data.getStringExtra("address");
			backButton = (ImageView) findViewById(R.id.map_show_back);
			homeButton = (ImageView) findViewById(R.id.map_home);
			recoverButton = (ImageButton) findViewById(R.id.map_recover);
			bottomLayout = (RelativeLayout) findViewById(R.id.map_show_ll);
			// Reuses ShowMapActivity's map_show layout, so the card bottom bar is hidden and the
			// address label is shown.
			bottomLayout.setVisibility(View.GONE);
			addressView = (TextView) findViewById(R.id.storeMapAddress);
			addressView.setVisibility(View.VISIBLE);
			addressView.setText(storeAddress);
			backButton.setOnClickListener(new StoreBackClickListener(this));
			recoverButton
					.setOnClickListener(new StoreRecoverClickListener(this));
			homeButton.setOnClickListener(new StoreHomeClickListener(this));
			BMapApiDemoApp app = (BMapApiDemoApp) this.getApplication();
			if (app.mapManager == null) {
				app.mapManager = new BMapManager(getApplication());
				app.mapManager.init(app.apiKey, new MapErrorListener());
			}
			app.mapManager.start();
			super.initMapActivity(app.mapManager);

			mapView = (MapView) findViewById(R.id.bmapView);
			// Built-in zoom controls are enabled here, unlike in the other two map screens.
			mapView.setBuiltInZoomControls(true);

			search = new MKSearch();
			search.init(app.mapManager, new SearchResultListener(this));
			mapView.setDrawOverlayWhenZooming(true);
			storePoint = new GeoPoint((int) (latitude * 1e6),
					(int) (longitude * 1e6));
			mapView.getController().setZoom(17);
			MarkerOverlay markerOverly = new MarkerOverlay(getResources()
					.getDrawable(R.drawable.iconmarka), this);
			OverlayItem myItem = new OverlayItem(storePoint, storeName,
					storeAddress);
			markerOverly.addItem(myItem);
			List<Overlay> overlays = mapView.getOverlays();
			overlays.add(markerOverly);

			// Message 0 is posted through the handler rather than handled inline, and it comes
			// before location starts.
			handler.sendEmptyMessage(0);
			
			startLocationSearch();
		} catch (Exception e) {
			this.finish();

		}
	}

	@Override
	protected void onDestroy() {
		// Only local references are dropped; unlike ShowMapViewActivity, the shared manager is not
		// destroyed here.
		mapView = null;
		search = null;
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
		// start has no null check, so this screen expects the application's manager to exist on
		// resume.
		app.mapManager.start();
		super.onResume();
	}
}
