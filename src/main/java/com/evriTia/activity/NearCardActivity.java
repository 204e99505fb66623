/*
 * Lists sale points near the user and can switch to a map of the same shops. The map is an
 * embedded ShowMapViewActivity that is later looked up by the id "myActivity". onCreate sets up
 * the map, resolves the city number from the session or the prefs, and calls loadShops; its
 * request carries the city, the page and the coordinates. Results arrive through the static
 * methods, which set, refill or extend shopList and keep the list, the map overlays and the map's
 * page label in step. The map pages through shopList in blocks of 10 tracked by currentPage, while
 * pageNum is the page number sent in the request.
 */
package com.evriTia.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyListView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.EmbeddedActivityHelper;
import com.evriTia.mz.util.LocationHelper;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.ShopCache;
import com.evriTia.mz.util.UserSession;

import java.util.HashMap;
import java.util.List;

public class NearCardActivity extends BaseActivity {
	double longitude;
	double latitude;
	private MyImageView goBackIv;
	MyListView nearListView;
	ShopListAdapter nearAdapter;

	private String cityNo = "";

	LocalActivityManager activityManager;
	FrameLayout mapContainer;
	TextView mapShowNum;
	MyImageView mapIv;
	ImageView mapShowUp;
	ImageView mapShowNext;
	View mapView;
	MyImageView mapGoBackIv;
	String logoBaseUrl;
	int pageNum = 1;
	/**
	 * The map page being shown, counted from 1, with 10 shops per page.
	 */
	int currentPage = 1;
	List shopList = null;
	Handler loadHandler;
	AsyncTask loadTask;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.loadHandler = new NearCardHandler(this);
		this.loadTask = new NearCardLoadTask(this);
		setContentView(R.layout.near_card);

		goBackIv = (MyImageView) findViewById(R.id.store_detail_goback);
		mapIv = (MyImageView) findViewById(R.id.near_map_show);
		nearListView = (MyListView) findViewById(R.id.near_card_listview);
		mapGoBackIv = (MyImageView) findViewById(R.id.near_map_show_goback);

		// Runs before loadShops reads the coordinates, so the map intent carries the field values
		// at that moment, which are 0.0 on the first call.
		initMap(savedInstanceState);

		this.cityNo = UserSession.getCityNo();

		// The session city comes first; a pref fallback that is null, "NULL" or "null" becomes "".
		if ((this.cityNo == null) || ("".equals(this.cityNo))) {
			this.cityNo = PrefsReader.getPrefString(this, "city", "cityNo");
			if ("NULL".equals(this.cityNo) || (this.cityNo == null)
					|| ("null".equals(this.cityNo))) {
				this.cityNo = "";
			}
		}

		goBackIv.setOnClickListener(new NearCardCloseListener(this));
		mapGoBackIv.setOnClickListener(new ShowListClickListener(this));
		mapIv.setOnClickListener(new ShowMapClickListener(this));
		nearListView.setonRefreshListener(new NearCardRefreshListener(this));
		nearListView.setOnLoadListener(new NearCardLoadMoreListener(this));
		loadShops(false);
	}

	void initMap(Bundle savedInstanceState) {
		this.activityManager = new LocalActivityManager(this, false);
		// Passes the saved state on to the manager; onDestroy later destroys the embedded activity
		// and the manager in turn.
		this.activityManager.dispatchCreate(savedInstanceState);
		Intent mapActivityIntent = new Intent();
		mapActivityIntent.putExtra("lon", this.longitude);
		mapActivityIntent.putExtra("lat", this.latitude);
		mapActivityIntent.setClass(this, ShowMapViewActivity.class);
		// The embedded view goes into near_map_view. The arrows and the count label are found
		// inside that view, so they belong to the map layout.
		this.mapView = EmbeddedActivityHelper.embedActivityView(
				mapActivityIntent, this.activityManager);
		this.mapContainer = ((FrameLayout) findViewById(R.id.near_map_view));
		this.mapContainer.addView(this.mapView);
		this.mapShowUp = ((ImageView) this.mapView.findViewById(R.id.map_show_up));
		this.mapShowNext = ((ImageView) this.mapView
				.findViewById(R.id.map_show_next));
		this.mapShowNum = ((TextView) this.mapView.findViewById(R.id.map_show_num));
	}

	static void setupMap(NearCardActivity activity, Bundle savedInstanceState) {
		activity.initMap(savedInstanceState);
	}

	/**
	 * Same rules as a list refresh: a first load goes to showShops, and otherwise shopList is
	 * refilled in place. ShopCache receives the refresh result only on that in-place path, and
	 * only when both the adapter and the list view exist.
	 */
	static void onShopsRefreshed(NearCardActivity activity, List list) {
		if (activity.shopList != null) {
			activity.shopList.clear();
		}
		if (activity.shopList != null && list != null) {
			activity.shopList.addAll(list);
		} else if (activity.shopList == null && list != null) {
			activity.showShops(list);
			activity.nearListView.onRefreshComplete();
			return;
		}
		if (list != null && list.size() >= 10) {
			activity.nearListView.setLoadBtnVisible(View.VISIBLE);
		} else {
			activity.nearListView.setLoadBtnVisible(View.INVISIBLE);
		}
		if (activity.nearAdapter != null && activity.nearListView != null) {
			activity.nearAdapter.notifyDataSetChangedAndClearCachedViews();
			ShopCache.setShops(list);
		}
		activity.nearListView.onRefreshComplete();
	}

	static void requestShops(NearCardActivity activity, boolean showDialog) {
		activity.loadShops(showDialog);
	}

	// 追加下一页数据，地图可见时同步显示，并通知是否还有更多
	static void onMoreShopsLoaded(NearCardActivity activity, List list) {
		// Requires shopList to be set already. While the map is visible, only the newly loaded
		// page is passed to showOverlays. Messages 32 and 31 follow the same rule of fewer than 10
		// or a full page.
		if (list != null) {
			activity.shopList.addAll(list);
			if (activity.mapView.getVisibility() == View.VISIBLE) {
				((ShowMapViewActivity) activity.activityManager
						.getActivity("myActivity")).showOverlays(list);
			}
			if (list.size() < 10) {
				Message message = Message.obtain();
				message.what = 32;
				activity.loadHandler.sendMessageDelayed(message, 100L);
			} else {
				Message message = Message.obtain();
				message.what = 31;
				activity.loadHandler.sendMessageDelayed(message, 100L);
			}
		} else {
			Message message = Message.obtain();
			message.what = 32;
			activity.loadHandler.sendMessageDelayed(message, 100L);
		}
	}

	static void displayShops(NearCardActivity activity, List list) {
		activity.showShops(list);
	}

	/** Called when the map is shown: its previous/next buttons page through shopList. */
	final void showMap() {
		bindMapPageButtons(this);
	}

	static void bindMapPageButtons(NearCardActivity activity) {
		// Both listeners hold the activity so they can change currentPage and redraw.
		activity.mapShowUp.setOnClickListener(new PreviousPageListener(activity));
		activity.mapShowNext.setOnClickListener(new NextPageListener(activity));
	}

	protected void onDestroy() {
		super.onDestroy();
		// The embedded activity is destroyed before the manager dispatches its own destroy.
		this.activityManager.destroyActivity("myActivity", true);
		this.activityManager.dispatchDestroy(true);
		this.activityManager = null;
	}

	void showShops(List shops) {
		this.shopList = shops;

		this.nearAdapter = new ShopListAdapter(this, shops, 25, this.handler,
				this.logoBaseUrl, "未检索到附近售卡点！");

		if ((shops == null) || (shops.size() < 10)) {
			nearListView.setLoadBtnVisible(View.INVISIBLE);
		} else {
			nearListView.setLoadBtnVisible(View.VISIBLE);
		}

		nearListView.setAdapter(this.nearAdapter);

		// Only a non-empty list drives the map paging. A null or empty list clears the overlays,
		// shows 第0-0家 and hides both arrows.
		if ((shops != null) && (shops.size() != 0)) {
			((ShowMapViewActivity) activityManager.getActivity("myActivity"))
					.showOverlays(shops);

			// The previous arrow shows only after the first map page.
			if (currentPage > 1) {
				mapShowUp.setVisibility(View.VISIBLE);
			} else
				mapShowUp.setVisibility(View.INVISIBLE);

			if ((this.shopList == null) || (this.shopList.size() == 0)) {
			} else {
				// Counts the shops from the current map page onward. For example, 23 shops on page
				// 2 give 23 - 10 = 13, so the next arrow shows; on page 3 they give 3, so it
				// hides.
				int shopsum = this.shopList.size() - (currentPage - 1) * 10;
				if (shopsum < 10)
					mapShowNext.setVisibility(View.INVISIBLE);
				else {
					mapShowNext.setVisibility(View.VISIBLE);
				}
			}
			showPageRange();
		} else {
			((ShowMapViewActivity) activityManager.getActivity("myActivity"))
					.showOverlays(null);
			this.mapShowNum.setText("第" + 0 + "-" + 0 + "家");
			this.mapShowNext.setVisibility(View.INVISIBLE);
			this.mapShowUp.setVisibility(View.INVISIBLE);
		}
	}

	final void showPageRange() {
		// Requires a non-null shopList. For 23 shops on page 3, shopsum is 3, so the label reads
		// 第21-23家, because the end term reduces to the list size. On page 2, shopsum is 13, so it
		// reads 第11-20家.
		int shopsum = this.shopList.size() - (this.currentPage - 1) * 10;

		if (shopsum < 10) {
			this.mapShowNum.setText("第" + ((this.currentPage - 1) * 10 + 1)
					+ "-"
					+ ((this.currentPage - 1) * 10 + this.shopList.size()
							- (this.currentPage - 1) * 10) + "家");
			this.mapShowNext.setVisibility(View.INVISIBLE);
		} else {
			this.mapShowNum.setText("第" + ((this.currentPage - 1) * 10 + 1)
					+ "-" + ((this.currentPage - 1) * 10 + 10) + "家");
			this.mapShowNext.setVisibility(View.VISIBLE);
		}
	}

	void loadShops(boolean showDialog) {
		ApiRequestTask loadNearData = new ApiRequestTask(this,
				ApiUrls.listNearSaleCardUrl, new NearCardDataCallback(
						this, showDialog), true);
		try {
			// When either coordinate pref reads NULL, locating is started. The request below is
			// still built as soon as startLocation returns, using whatever longitude and latitude
			// hold then. Any exception leaves both unchanged.
			if ((PrefsReader.getPrefString(getApplicationContext(), "location",
					"lon").equals("NULL"))
					|| (PrefsReader.getPrefString(getApplicationContext(),
							"location", "lat").equals("NULL"))) {
				LocationHelper
						.startLocation(
								getApplicationContext(),
								new NearCardLocationStartListener(this),
								new NearCardLocationFailListener(this),
								new NearCardLocationListener(this));
			} else {
				this.longitude = Double.parseDouble(PrefsReader
						.getPrefString(getApplicationContext(), "location",
								"lon"));
				this.latitude = Double.parseDouble(PrefsReader.getPrefString(
						getApplicationContext(), "location", "lat"));
			}
		} catch (Exception e) {
		}
		// cityNo may be "", and it is sent as it is; pageNum 1 is sent as "1".
		HashMap apiParams = RequestParams.build(new String[] { "data.cityNo",
				"pageNum", "data.longitude", "data.latitude" },
				new String[] { this.cityNo, this.pageNum + "",
						this.longitude + "", this.latitude + "" });
		loadNearData.execute(new HashMap[] { apiParams });
	}
}
