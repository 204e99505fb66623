/*
 * Map screen centred on a latitude and longitude passed in the intent. It creates or reuses the
 * application-wide BMapManager, marks the given position and, when HttpClientHolder holds a
 * non-empty card list, starts an OverlayLoadRunnable on a new thread. createOverlayDrawable turns
 * the overlay_item layout for one card into a Drawable, and the static overlayDrawableAt exposes
 * it. The shared manager is stopped in onPause and started again in onResume.
 */
package com.evriTia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;
import com.baidu.mapapi.OverlayItem;
import com.evriTia.mz.R;
import com.evriTia.mz.ui.MarkerOverlay;
import com.evriTia.mz.util.HttpClientHolder;
import com.evriTia.mz.util.ViewDrawableHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowMapActivity extends MapActivity {
	private LayoutInflater inflater;
	private ImageView backButton, upButton, nextButton;
	private ImageButton recoverButton;
	private ImageView homeButton;
	private RelativeLayout bottomLayout;
	private double latitude, longitude;
	static MapView mapView = null;
	private String headUrl;
	List overlayItems = new ArrayList();
	GeoPoint centerPoint;
	private String nearCardMap;

	/**
	 * 设置气泡
	 */
	private Drawable createOverlayDrawable(int position) {
		// A fresh bubble view is inflated on each call and converted to a Drawable whether or not
		// the card has data.
		View overlayView = inflater.inflate(R.layout.overlay_item, null);
		overlayView.findViewById(R.id.overlay_logo);

		overlayView.findViewById(R.id.overlay_discount);
		// 商户信息为空时直接返回
		if (HttpClientHolder.getCardList().get(position) == null
				|| ((HashMap) HttpClientHolder.getCardList().get(position)).get("logo") == null)
			return ViewDrawableHelper.toDrawable(overlayView);

		try {
			// Logs the full logo address, formed by appending the card's logo path to headUrl from
			// the intent.
			Log.i("ri", headUrl + (String) ((HashMap) HttpClientHolder.getCardList().get(position)).get("logo"));

			// parseInt throws for a missing or non-numeric "protype", and the cast throws if the
			// value is not a String. Both cases are caught and only logged, and every parsed value
			// falls to default, so the same drawable is returned.
			switch (Integer.parseInt((String) ((HashMap) HttpClientHolder.getCardList().get(position)).get("protype"))) {
			default:
				break;
			}
		} catch (Exception e) {
			Log.e("praseError", "error 0");
		}

		return ViewDrawableHelper.toDrawable(overlayView);

	}

	/**
	 * Static bridge that lets other classes obtain a card drawable while createOverlayDrawable
	 * stays private.
	 */
	static Drawable overlayDrawableAt(ShowMapActivity activity, int position) {
		return activity.createOverlayDrawable(position);
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.map_show);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Intent data = getIntent();
		nearCardMap = data.getStringExtra("nearcard_map");

		// Missing lat/lon extras default to 0, which places the marker and centre at 0,0.
		longitude = data.getDoubleExtra("lon", 0);
		latitude = data.getDoubleExtra("lat", 0);
		headUrl = data.getStringExtra("headUrl");

		backButton = (ImageView) findViewById(R.id.map_show_back);
		recoverButton = (ImageButton) findViewById(R.id.map_recover);
		upButton = (ImageView) findViewById(R.id.map_show_up);
		nextButton = (ImageView) findViewById(R.id.map_show_next);

		bottomLayout = (RelativeLayout) findViewById(R.id.map_show_ll);
		recoverButton.setVisibility(View.GONE);
		homeButton = (ImageView) findViewById(R.id.map_home);
		// The manager is stored on the application object, so it is created and initialised only
		// when the field is null; otherwise an existing manager is reused.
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
		// Degrees are scaled to the microdegrees GeoPoint takes. For example, latitude 39.915
		// becomes 39915000, and the (int) cast drops anything below one microdegree.
		centerPoint = new GeoPoint((int) (latitude * 1e6),
				(int) (longitude * 1e6));
		MarkerOverlay myOverlay = new MarkerOverlay(getResources()
				.getDrawable(R.drawable.iconmarka), this);
		OverlayItem myItem = new OverlayItem(centerPoint, "我", "当前位置");
		myOverlay.addItem(myItem);
		List<Overlay> overlays = mapView.getOverlays();
		overlays.add(myOverlay);
		// Card overlays are built off the UI thread only for a non-null, non-empty list; otherwise
		// only the own-position marker is shown.
		if (HttpClientHolder.getCardList() != null
				&& HttpClientHolder.getCardList().size() > 0)
			new Thread(new OverlayLoadRunnable(this)).start();

		// Zoom 13 gives a wider view than the 17 used by the two other map screens.
		mapView.getController().setZoom(13);
		mapView.getController().animateTo(centerPoint);

		backButton.setOnClickListener(new StoreBackClickListener(this));

		homeButton.setOnClickListener(new StoreHomeClickListener(this));
		recoverButton.setOnClickListener(new RecoverClickListener(this));
		upButton.setOnClickListener(new UpClickListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
		bottomLayout.setOnClickListener(new MapBottomClickListener(this));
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
		// start is called without a null check, so this screen relies on the manager set in
		// onCreate still being present on resume.
		app.mapManager.start();
		super.onResume();
	}
}
