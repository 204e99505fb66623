/*
 * Shows a paged, pull-to-refresh list of shops for the id passed in the starting intent. loadShops
 * sends the current pageNum, that id and a position read from the location prefs. The request's
 * callback gets the activity and its showDialog flag. The static methods are the entry points for
 * results: they show a first load, refill shopList on refresh or append a page. A count of 10
 * decides whether the load-more button is shown.
 */
package com.evriTia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyListView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;

import java.util.HashMap;
import java.util.List;

public class MultipleShopActivity extends BaseActivity {
	MyListView shopListView;
	ShopListAdapter shopAdapter;
	TextView titleTv;
	int pageNum = 1;
	List shopList = null;
	Handler loadHandler;
	private MyImageView goBackIv, homeIv;
	private String shopId;
	private double longitude, latitude;
	String logoBaseUrl;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.loadHandler = new ShopLoadHandler(this);

		setContentView(R.layout.multipleshop);

		shopId = getIntent().getStringExtra("id");
		goBackIv = (MyImageView) findViewById(R.id.mulitiple_goback);
		homeIv = (MyImageView) findViewById(R.id.mulitiple_home);
		shopListView = (MyListView)findViewById(R.id.mulitiple_listview);

		titleTv = (TextView) findViewById(R.id.mulitiple_title);

		goBackIv.setOnClickListener(new ShopBackClickListener(this));
		homeIv.setOnClickListener(new ShopHomeClickListener(this));
		shopListView.setonRefreshListener(new ShopRefreshListener(this));
		shopListView.setOnLoadListener(new ShopLoadMoreListener(this));
		shopListView.setOnItemClickListener(new ShopItemClickListener(this));

		loadShops(false);
	}

	/**
	 * With no list yet, a refresh result is shown as a first load. Otherwise shopList is cleared
	 * and refilled in place, not replaced, and the adapter is then notified. A null result leaves
	 * it empty and hides the button.
	 */
	static void onShopsRefreshed(MultipleShopActivity activity, List list) {
		if (activity.shopList != null) {
			activity.shopList.clear();
		}
		if (activity.shopList != null && list != null) {
			activity.shopList.addAll(list);
		} else if (activity.shopList == null && list != null) {
			activity.showShops(list);
			activity.shopListView.onRefreshComplete();
			return;
		}
		// A full page of 10 shows the load-more button; for example, 10 items show it and 7 hide
		// it.
		if (list != null && list.size() >= 10) {
			activity.shopListView.setLoadBtnVisible(View.VISIBLE);
		} else {
			activity.shopListView.setLoadBtnVisible(View.INVISIBLE);
		}
		if (activity.shopAdapter != null && activity.shopListView != null) {
			activity.shopAdapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.shopListView.onRefreshComplete();
	}

	static void requestShops(MultipleShopActivity activity, boolean showDialog) {
		activity.loadShops(showDialog);
	}

	// 追加下一页数据，并通知是否还有更多
	static void onMoreShopsLoaded(MultipleShopActivity activity, List list) {
		// Requires shopList to be set already by showShops. Message 32 goes out for a page of
		// fewer than 10 or a null page, and 31 for a full page; both go through loadHandler after
		// 100 ms.
		if (list != null) {
			activity.shopList.addAll(list);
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

	static void displayShops(MultipleShopActivity activity, List list) {
		activity.showShops(list);
	}

	private void showShops(List shops) {
		// The shown list becomes shopList, which later refreshes and pages change.
		this.shopList = shops;
		// handler is not declared here, so it is inherited from BaseActivity.
		this.shopAdapter = new ShopListAdapter(this, shops, 23, this.handler,
				this.logoBaseUrl, "没有连锁店！");
		if ((shops == null) || (shops.size() < 10)) {
			shopListView.setLoadBtnVisible(View.INVISIBLE);
		} else {
			shopListView.setLoadBtnVisible(View.VISIBLE);
		}

		shopListView.setAdapter(this.shopAdapter);
	}

	private void loadShops(boolean showDialog) {
		ApiRequestTask mulShopsRequest = new ApiRequestTask(this,
				ApiUrls.linkListBusinessUrl, new ShopListCallback(this,
						showDialog), true);
		try {
			// Fixed coordinates are used when either pref reads NULL. Any exception, such as a
			// value that is not a number, leaves the earlier values, which are 0.0 on the first
			// call.
			if ((PrefsReader.getPrefString(getApplicationContext(), "location",
					"lon").equals("NULL"))
					|| (PrefsReader.getPrefString(getApplicationContext(),
							"location", "lat").equals("NULL"))) {
				this.longitude = 116.379590d;
				this.latitude = 39.899383d;
			} else {
				this.longitude = Double.parseDouble(PrefsReader
						.getPrefString(getApplicationContext(), "location",
								"lon"));
				this.latitude = Double.parseDouble(PrefsReader.getPrefString(
						getApplicationContext(), "location", "lat"));
			}
		} catch (Exception e) {
		}
		// Every value is a string: pageNum 1 becomes "1", a longitude of 116.37959 becomes
		// "116.37959", and plantType is always "1".
		HashMap apiParams = RequestParams.build(new String[] { "pageNum",
				"data.id", "data.longitude", "data.latitude", "plantType" },
				new String[] { this.pageNum + "", this.shopId,
						this.longitude + "", this.latitude + "", "1" });
		mulShopsRequest.execute(new HashMap[] { apiParams });
	}
}
