/*
 * Pages through the shops that accept one card. Filter and paging state sit in package-visible
 * fields, which the listener classes change before they call requestStores. Replies go to
 * StoreListResultCallback, and the list is shown through showFirstPage, resetStores and
 * appendStores, which share storeList and adapter. appendStores passes the end of a load to
 * CanUseStoreHandler as message 31 or 32.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.FilterAdapter;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyListView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.SignatureUtil;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.UserSession;

import java.util.List;

/**
 * The city's shops that take one card (extras cardId, cardName), ten to a page, with the area,
 * category, order and keyword filters of the shop search.
 */
public class CanUseStoreActivity extends BaseActivity {
	MyListView listView;
	ShopListAdapter adapter;
	ShopListAdapter businessAdapter;
	FilterAdapter orderAdapter;
	FilterAdapter sortAdapter;
	/**
	 * This is null until the first page is shown. Later pages are added into this same list
	 * object, which the adapter holds.
	 */
	List storeList = null;
	/**
	 * Server page number, starting at 1. Refresh, search and area picks reset it to 1.
	 */
	int pageNum = 1;
	int sortIndex = -2;
	int businessIndex = -2;
	/**
	 * A text search sets this to true and an area pick sets it to false.
	 */
	boolean searching = false;
	String searchText = "";// 搜索内容
	/**
	 * Sent as orderflag, and a text search resets it to "0".
	 */
	String orderFlag = "0";
	/**
	 * Area number from the area dialog, sent as data.contentNo. A text search clears it to an
	 * empty string.
	 */
	String contentNo = "";
	String types = "";
	String cityNo = "";
	String logoBaseUrl;// 商户图标地址前缀(headUrl)
	private String cardId;
	private double longitude;
	private double latitude;
	/**
	 * Receives the 31 and 32 messages that appendStores sends.
	 */
	Handler loadHandler = new CanUseStoreHandler(this);
	MyImageView businessArrow;
	MyImageView orderArrow;
	MyImageView sortArrow;
	TextView businessText;
	TextView orderText;
	TextView sortText;
	TextView titleText;
	EditText searchEdit;
	View searchBtn;
	View storeSearchBtn;
	View backLine;
	View backButton;

	/** pageNum picks the server page; name is sent as data.name. */
	void requestStores(boolean refresh, String name) {
		// The refresh flag goes to StoreListResultCallback. Longitude and latitude are sent as
		// text and stay 0.0 when no location was stored. plantType is always "1", and cerNo
		// carries the app signature hash.
		ApiRequestTask task = new ApiRequestTask(this, ApiUrls.listBusinessUrl,
				new StoreListResultCallback(this, refresh), true);
		task.execute(RequestParams.build(new String[] { "pageNum", "types",
				"data.longitude", "data.latitude", "data.name", "plantType",
				"cardtypes", "data.cityNo", "orderflag", "cerNo", "data.contentNo" },
				new String[] { pageNum + "", types, longitude + "", latitude + "",
						name, "1", cardId, cityNo, orderFlag,
						SignatureUtil.getSignatureHash(this), contentNo }));
	}

	void showFirstPage(List list) {
		storeList = list;
		adapter = new ShopListAdapter(this, list, 1, handler, logoBaseUrl, "未检索到商户！");
		// Ten items make a full page: 10 results show the load button, while 9, an empty list or
		// null hide it.
		if (list != null && list.size() >= 10) {
			listView.setLoadBtnVisible(View.VISIBLE);
		} else {
			listView.setLoadBtnVisible(View.INVISIBLE);
		}
		listView.setAdapter(adapter);
	}

	void resetStores(List list) {
		// After the first page, the list is cleared and refilled in place rather than replaced, so
		// the adapter still holds it. A null result just empties the list.
		if (storeList == null) {
			showFirstPage(list);
		} else {
			storeList.clear();
			if (list != null) {
				storeList.addAll(list);
			}
			listView.setLoadBtnVisible(list != null && list.size() >= 10 ? View.VISIBLE : View.INVISIBLE);
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// This ends the pull-to-refresh state on both branches.
		listView.onRefreshComplete();
	}

	// 整页数据发送 31，不足一页或无数据发送 32
	void appendStores(List list) {
		// storeList must already exist from an earlier first page. A null page adds nothing but
		// still sends message 32.
		if (list != null) {
			storeList.addAll(list);
		}
		Message msg = Message.obtain();
		msg.what = (list != null && list.size() >= 10) ? 31 : 32;
		// The message reaches CanUseStoreHandler after 100 ms instead of being handled during this
		// call.
		loadHandler.sendMessageDelayed(msg, 100L);
	}

	void goBack() {
		exitActivity();
	}

	/** Fetches the city's areas for the area dialog. */
	static void requestAreas(CanUseStoreActivity activity, String cityNo) {
		// The reply goes to AreaListResultCallback. Its dialog listeners then write contentNo and
		// reload the stores.
		new ApiRequestTask(activity, ApiUrls.areaBusinessUrl, new AreaListResultCallback(activity), true)
				.execute(RequestParams.build(new String[] { "cityNo" }, new String[] { cityNo }));
	}

	/**
	 * Both menus reuse SearchActivity's builders: the order menu comes from its sort items and the
	 * sort menu from its business items.
	 */
	static List getOrderList() {
		return SearchActivity.buildSortMenuItems();
	}

	static List getSortList() {
		return SearchActivity.buildBusinessMenuItems();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.can_use_store);
		Intent intent = getIntent();
		cardId = intent.getStringExtra("cardId");
		// Coordinates are read only when both are stored and neither is the text "NULL". A parse
		// failure is swallowed, so a bad latitude leaves longitude set and latitude at 0.0.
		try {
			if (!PrefsReader.getPrefString(this, "location", "lon").equals("NULL")
					&& !PrefsReader.getPrefString(this, "location", "lat").equals("NULL")) {
				longitude = Double.parseDouble(PrefsReader.getPrefString(this, "location", "lon"));
				latitude = Double.parseDouble(PrefsReader.getPrefString(this, "location", "lat"));
			}
		} catch (Exception e) {
		}
		// The session city number comes first. Otherwise the saved one is used, with "NULL" or
		// "null" turned into an empty string.
		cityNo = UserSession.getCityNo();
		if (cityNo == null || "".equals(cityNo)) {
			cityNo = PrefsReader.getPrefString(this, "city", "cityNo");
			if ("NULL".equals(cityNo) || "null".equals(cityNo)) {
				cityNo = "";
			}
		}

		listView = (MyListView) findViewById(R.id.can_use_store_listview);
		backButton = findViewById(R.id.can_use_store_goback);
		backLine = findViewById(R.id.can_use_store_goback_line);
		titleText = (TextView) findViewById(R.id.can_use_store_title);
		searchBtn = findViewById(R.id.can_use_store_search);
		searchEdit = (EditText) findViewById(R.id.can_use_store_et);
		storeSearchBtn = findViewById(R.id.can_use_store_search_btn);
		businessText = (TextView) findViewById(R.id.can_use_store_area_tv);
		businessArrow = (MyImageView) findViewById(R.id.can_use_store_area_iv);
		sortText = (TextView) findViewById(R.id.can_use_store_sort_tv);
		sortArrow = (MyImageView) findViewById(R.id.can_use_store_sort_iv);
		orderText = (TextView) findViewById(R.id.can_use_store_order_tv);
		orderArrow = (MyImageView) findViewById(R.id.can_use_store_order_iv);
		titleText.setText(intent.getStringExtra("cardName"));

		backButton.setOnClickListener(new CanUseStoreBackListener(this));
		searchBtn.setOnClickListener(new SearchBarOpenListener(this));
		storeSearchBtn.setOnClickListener(new CanUseStoreSearchSubmitListener(this));
		findViewById(R.id.can_use_store_area).setOnClickListener(new CanUseStoreAreaClickListener(this));
		findViewById(R.id.can_use_store_sort).setOnClickListener(new SortDialogClickListener(this));
		findViewById(R.id.can_use_store_order).setOnClickListener(new OrderDialogClickListener(this));
		listView.setonRefreshListener(new CanUseStoreRefreshListener(this));
		listView.setOnLoadListener(new CanUseStoreLoadMoreListener(this));
		// The first load asks for page 1 with no name, not as a refresh.
		requestStores(false, "");
	}
}
