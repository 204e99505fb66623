/*
 * Runs the store search screen: it shows results in a pull-to-refresh list and in an embedded map
 * activity, which pages through the same results ten at a time. onCreate reads the coordinates and
 * city, embeds the map through a LocalActivityManager and wires the listeners. It then starts
 * loading, either through the user's card lookup (loadStoresByUserCity) or directly through
 * requestStores. Response callbacks return through the static helpers refreshStoreList,
 * appendStoreList and applyStoreList, which share storeList, stores and the paging counters. The
 * manager must receive pause, resume and destroy in step with this activity.
 */
package com.evriTia.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.FilterAdapter;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyListView;
import com.evriTia.mz.ui.MyTextView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.CardIdStore;
import com.evriTia.mz.util.EmbeddedActivityHelper;
import com.evriTia.mz.util.HttpClientHolder;
import com.evriTia.mz.util.LocationHelper;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.SignatureUtil;
import com.evriTia.mz.util.UserSession;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {
	ShopListAdapter storeAdapter;
	ShopListAdapter cardAdapter;
	LocalActivityManager activityManager;
	/**
	 * Accumulated results across all loaded pages; null until the first result set arrives, which
	 * is how refreshStoreList tells a first load from a refresh.
	 */
	List storeList = null;
	/**
	 * Most recent page or result set only, while storeList holds the running total.
	 */
	List stores;
	/**
	 * Server page sent as "pageNum"; pageIndex separately tracks the ten-item page shown on the
	 * map.
	 */
	int pageNum = 1;
	int pageIndex = 1;
	double longitude;
	double latitude;
	String types = "";
	String logoBaseUrl;
	String cityNo = "";
	/**
	 * Comma-separated card ids sent as "cardtypes"; empty means no card filter.
	 */
	String selectedCardIds = "";
	String orderFlag = "0";
	String contentNo = "";
	FilterAdapter businessMenu;
	FilterAdapter sortMenu;
	private RelativeLayout businessLayout;
	private RelativeLayout cardSelectLayout;
	private String locateName;
	View mapView;
	MyImageView businessDropImage;
	MyImageView sortDropImage;
	MyImageView orderDropImage;
	FrameLayout mapContainer;
	MyImageView goBackButton;
	MyListView listView;
	private LinearLayout orderLayout;
	Button showMapButton;
	Button showUnmapButton;
	AutoCompleteTextView searchEdit;
	ImageView mapPrevButton;
	ImageView mapNextButton;
	TextView mapNumText;
	private String skipFlag;
	String initialContent = "";
	boolean hasContent = false;
	private LinearLayout sortLayout;
	Button storeSearchButton;
	Button searchButton;
	int sortType = -2;
	int orderType = -2;
	MyTextView businessNameText;
	MyTextView sortNameText;
	MyTextView orderNameText;
	String selectedStoreNames;
	MyImageView goBackLine;
	TextView cardTypeText;

	/**
	 * Receives message 31 or 32 from appendStoreList, delayed by 100 ms.
	 */
	Handler loadHandler = new SearchResultHandler(this);

	/**
	 * Used on refresh: when a list already exists it is emptied and refilled in place, so the
	 * adapter keeps the same backing list. On the first load it hands over to showStoreList and
	 * returns early. A null response still clears the existing list.
	 */
	static void refreshStoreList(SearchActivity activity, List list) {
		if (activity.storeList != null) {
			activity.storeList.clear();
		}
		if (activity.storeList != null && list != null) {
			activity.storeList.addAll(list);
			ShowMapViewActivity showMap = (ShowMapViewActivity) activity.activityManager
					.getActivity("myActivity");
			showMap.showOverlays(list);
		} else if (activity.storeList == null && list != null) {
			activity.showStoreList(list);
			activity.listView.onRefreshComplete();
			return;
		}

		// Ten entries is a full page, so only a full page offers "load more".
		if (list != null && list.size() >= 10) {
			activity.listView.setLoadBtnVisible(View.VISIBLE);
		} else {
			activity.listView.setLoadBtnVisible(View.INVISIBLE);
		}

		if (activity.storeAdapter != null && activity.listView != null) {
			activity.storeAdapter.notifyDataSetChangedAndClearCachedViews();
			HttpClientHolder.setCardList(list);
		}
		activity.listView.onRefreshComplete();
	}

	/**
	 * Posts the user name and city to the card-id lookup; the content is passed to
	 * StoreListResponseHandler rather than sent.
	 */
	private void loadStoresByUserCity(String user, String city, String content) {
		ApiRequestTask task = new ApiRequestTask(this,
				ApiUrls.cardIdsAndNamesAppuserUrl,
				new StoreListResponseHandler(this, content), false);
		HashMap params = RequestParams.build(
				new String[] { "userName", "cityName" }, new String[] { user,
						city });
		task.execute(params);
	}

	/**
	 * storeList and stores share one list reference here, so later appends through storeList also
	 * change stores.
	 */
	private void showStoreList(List list) {
		this.storeList = list;
		stores = list;
		storeAdapter = new ShopListAdapter(this, list, 1, handler, logoBaseUrl,"未检索到商户！");

		if (list != null && list.size() >= 10) {
			listView.setLoadBtnVisible(View.VISIBLE);
		} else {
			listView.setLoadBtnVisible(View.INVISIBLE);
		}
		listView.setAdapter(storeAdapter);

		// With no results the map overlays are cleared and the counter is reset to 0-0 with both
		// arrows hidden.
		if (list == null || list.size() == 0) {
			if (activityManager != null
					&& activityManager.getActivity("myActivity") != null) {
				ShowMapViewActivity showMap = (ShowMapViewActivity) activityManager
						.getActivity("myActivity");
				showMap.showOverlays(null);
				mapNumText.setText("第" + 0 + "-" + 0 + "家");
				mapNextButton.setVisibility(View.INVISIBLE);
				mapPrevButton.setVisibility(View.INVISIBLE);
			}
		} else {
			if (activityManager != null
					&& activityManager.getActivity("myActivity") != null) {
				ShowMapViewActivity showMap = (ShowMapViewActivity) activityManager
						.getActivity("myActivity");

				showMap.showOverlays(stores);

				// The previous arrow appears only past the first map page.
				if (pageIndex > 1) {
					mapPrevButton.setVisibility(View.VISIBLE);
				} else {
					mapPrevButton.setVisibility(View.INVISIBLE);
				}

				if (storeList != null && storeList.size() != 0) {
					// Entries remaining from the start of the current page; fewer than 10 means
					// this is the last page. For example, 17 stores at pageIndex 2 leave 7, so
					// next is hidden.
					if ((storeList.size() - (pageIndex - 1) * 10) < 10) {
						mapNextButton.setVisibility(View.INVISIBLE);
					} else {
						mapNextButton.setVisibility(View.VISIBLE);
					}
				}

				updatePageText();
			}
		}

	}

	/**
	 * Sends the content as "data.name" together with coordinates, city, card ids, order flag and
	 * signature hash. plantType is always "1". The callback receives content and hasContent to
	 * decide how to apply the response.
	 */
	final void requestStores(boolean hasContent, String content) {

		ApiRequestTask task = new ApiRequestTask(this, ApiUrls.listBusinessUrl,
				new SearchDataCallback(this, content, hasContent), true);

		HashMap params = RequestParams
				.build(new String[] { "pageNum", "types", "data.longitude",
						"data.latitude", "data.name", "plantType", "cardtypes",
						"data.cityNo", "orderflag", "cerNo", "data.contentNo" },
						new String[] { pageNum + "", types, longitude + "",
								latitude + "", content, "1", selectedCardIds,
								cityNo, orderFlag, SignatureUtil.getSignatureHash(this),
								contentNo });
		task.execute(params);
	}

	/**
	 * Adds a further page to the accumulated list. Map overlays are redrawn only when the map view
	 * is visible.
	 */
	static void appendStoreList(SearchActivity activity, List list) {
		if (list != null) {
			activity.stores = list;
			activity.storeList.addAll(list);
			if (activity.mapView.getVisibility() == View.VISIBLE) {
				ShowMapViewActivity showMap = (ShowMapViewActivity) activity.activityManager
						.getActivity("myActivity");
				showMap.showOverlays(list);
			}
			// tell the handler whether a full page was loaded
			if (list.size() < 10) {
				Message msg = Message.obtain();
				msg.what = 32;
				activity.loadHandler.sendMessageDelayed(msg, 100L);
			} else {
				Message msg = Message.obtain();
				msg.what = 31;
				activity.loadHandler.sendMessageDelayed(msg, 100L);
			}
		} else {
			Message msg = Message.obtain();
			msg.what = 32;
			activity.loadHandler.sendMessageDelayed(msg, 100L);
		}
	}

	/**
	 * Destroys the child without finishing it. It then removes the record with this id from the
	 * manager's private mActivities map and mActivityArray list by reflection. Reflection failures
	 * are printed and swallowed, so the method returns true whenever a manager exists.
	 */
	private boolean removeLocalActivity(String id) {
		boolean isRemoveSuccess = false;
		if (this.activityManager != null) {
			this.activityManager.destroyActivity(id, false);

			try {
				// reflect
				Field field;
				field = LocalActivityManager.class
						.getDeclaredField("mActivities");
				if (field != null) {
					field.setAccessible(true);
					Map activitiesMap = (Map) field.get(this.activityManager);
					if (activitiesMap != null) {
						activitiesMap.remove(id);
					}

					field = LocalActivityManager.class
							.getDeclaredField("mActivityArray");
					if (field != null) {
						field.setAccessible(true);
						ArrayList activityArray = (ArrayList) field
								.get(this.activityManager);
						if (activityArray != null) {
							// Removal is followed directly by break, so the list is never iterated
							// again after it has been modified.
							for (Object record : activityArray) {
								field = record.getClass().getDeclaredField("id");
								if (field != null) {
									field.setAccessible(true);
									if (id.equals((String) field.get(record))) {
										activityArray.remove(record);
										break;
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			isRemoveSuccess = true;
		}

		return isRemoveSuccess;
	}

	/**
	 * Each entry carries its position as a string under "index" and its label under "markKey".
	 */
	static List buildSortMenuItems() {
		String[] names = { "按时间", "按评价", "按距离" };
		List items = new ArrayList();
		for (int i = 0; i < names.length; i++) {
			HashMap item = new HashMap();
			item.put("index", i + "");
			item.put("markKey", names[i]);
			items.add(item);
		}
		return items;
	}

	static void applyStoreList(SearchActivity activity, List list) {
		activity.showStoreList(list);
	}

	static List buildBusinessMenuItems() {
		String[] names = { "全部分类", "餐饮美食", "休闲娱乐", "生活服务", "超市商场", "其他" };
		List items = new ArrayList();
		for (int i = 0; i < names.length; i++) {
			HashMap item = new HashMap();
			item.put("index", i + "");
			item.put("markKey", names[i]);
			items.add(item);
		}
		return items;
	}

	/**
	 * Formats the range shown on the current map page. For example, 25 stores at pageIndex 2 leave
	 * 15, so the text covers 11-20. With 17 stores it covers 11-17 and the next arrow is hidden.
	 */
	final void updatePageText() {
		if ((storeList.size() - (pageIndex - 1) * 10) < 10) {

			mapNumText.setText("第"
					+ ((pageIndex - 1) * 10 + 1)
					+ "-"
					+ ((pageIndex - 1) * 10 + (storeList.size() - (pageIndex - 1)
							* 10)) + "家");

			mapNextButton.setVisibility(View.INVISIBLE);
		} else {
			mapNumText.setText("第"
					+ ((pageIndex - 1) * 10 + 1)
					+ "-"
					+ ((pageIndex - 1) * 10 + 10) + "家");
		}
	}

	/**
	 * Posts only the city number to the area endpoint; AreaListCallback handles the reply.
	 */
	static void requestCityData(SearchActivity activity, String cityNo) {
		ApiRequestTask task = new ApiRequestTask(activity, ApiUrls.areaBusinessUrl,
				new AreaListCallback(activity), true);
		HashMap params = RequestParams.build(new String[] { "cityNo" },
				new String[] { cityNo });
		task.execute(params);
	}

	static void bindMapPageButtons(SearchActivity activity) {
		activity.mapPrevButton.setOnClickListener(new PrevPageClickListener(activity));
		activity.mapNextButton.setOnClickListener(new NextPageClickListener(activity));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 26 triggers a reload. Both branches reset paging to the first page
		// before requesting again.
		if (resultCode == 26) {
			hasContent = false;
			StringBuffer sb = new StringBuffer();
			StringBuffer business = new StringBuffer();
			StringBuffer sBuffer = new StringBuffer();

			List list = HttpClientHolder.getStoreList();
			// Builds three strings from the selection maps: ids joined by commas, names each
			// followed by ";", and names separated by two spaces for the label.
			if (list != null && list.size() > 0) {
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					HashMap map = (HashMap) iterator.next();
					business.append((String) map.get("storeNames")).append(";");
					sb.append((String) map.get("storeIds")).append(",");
					sBuffer.append((String) map.get("storeNames")).append("  ");
				}
				cardTypeText.setText(sBuffer.toString());
				// Drops the trailing comma, so ids "3" and "7" become "3,7".
				selectedCardIds = sb.toString().substring(0,
						sb.toString().length() - 1);
				selectedStoreNames = business.toString();
				pageNum = 1;
				pageIndex = 1;

				requestStores(false, "");
			} else {
				selectedStoreNames = "all";
				cardTypeText.setText("全部卡种");
				selectedCardIds = "";

				pageNum = 1;
				pageIndex = 1;
				requestStores(false, "");
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.store);

		// The string "NULL" in preferences marks missing coordinates and starts a fresh location
		// request. A parse failure is swallowed and leaves both coordinates at 0.0.
		try {
			if (PrefsReader.getPrefString(getApplicationContext(), "location",
					"lon").equals("NULL")
					|| PrefsReader.getPrefString(getApplicationContext(),
							"location", "lat").equals("NULL")) {
				LocationHelper.startLocation(getApplicationContext(),
								new SearchLocationStartListener(this),
								new SearchLocationFailListener(this),
								new SearchLocationResultListener(this));
			} else {
				longitude = Double.parseDouble(PrefsReader.getPrefString(
						getApplicationContext(), "location", "lon"));
				latitude = Double.parseDouble(PrefsReader.getPrefString(
						getApplicationContext(), "location", "lat"));
			}
		} catch (Exception e) {
		}

		Intent intent = getIntent();
		skipFlag = intent.getStringExtra("skip_flag");
		// Initial search content is read only when the screen was opened from "main".
		if (skipFlag.equals("main")) {
			initialContent = intent.getStringExtra("content");
		}
		listView = (MyListView) this.findViewById(R.id.search_listview);
		goBackButton = (MyImageView) findViewById(R.id.search_goback);

		storeSearchButton = (Button) findViewById(R.id.store_search_btn);
		cardTypeText = (TextView) findViewById(R.id.search_cardtype);
		businessLayout = (RelativeLayout) findViewById(R.id.search_busniess);
		sortLayout = (LinearLayout) findViewById(R.id.search_sort);
		orderLayout = (LinearLayout) findViewById(R.id.search_order);

		searchEdit = (AutoCompleteTextView) findViewById(R.id.store_search_et);
		searchButton = (Button) findViewById(R.id.search_search);

		cardSelectLayout = (RelativeLayout) findViewById(R.id.store_select_card_ll);
		businessNameText = (MyTextView) findViewById(R.id.busniess_name_tv);
		sortNameText = (MyTextView) findViewById(R.id.sort_name_tv);
		orderNameText = (MyTextView) findViewById(R.id.order_name_tv);

		businessDropImage = (MyImageView) findViewById(R.id.drop_busniess);
		sortDropImage = (MyImageView) findViewById(R.id.drop_sort);
		orderDropImage = (MyImageView) findViewById(R.id.drop_order);
		goBackLine = (MyImageView) findViewById(R.id.goback_line);

		showMapButton = (Button) findViewById(R.id.store_show_map);
		showUnmapButton = (Button) findViewById(R.id.store_show_unmap);

		// Clears the shared card list so an earlier screen's results do not carry over.
		HttpClientHolder.setCardList(null);

		// The map child must be created before its arrows and counter can be looked up, because
		// those views live inside mapView. It is later retrieved under the id "myActivity".
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);
		Intent mapIntent = new Intent();
		mapIntent.putExtra("lon", longitude);
		mapIntent.putExtra("lat", latitude);
		mapIntent.setClass(SearchActivity.this, ShowMapViewActivity.class);
		mapView = EmbeddedActivityHelper.embedActivityView(mapIntent,
				activityManager);
		mapContainer = (FrameLayout) findViewById(R.id.store_map_view);
		mapContainer.addView(mapView);

		mapPrevButton = (ImageView) mapView.findViewById(R.id.map_show_up);
		mapNextButton = (ImageView) mapView.findViewById(R.id.map_show_next);
		mapNumText = (TextView) mapView.findViewById(R.id.map_show_num);

		showUnmapButton.setOnClickListener(new BackToSearchClickListener(this));
		showMapButton.setOnClickListener(new SearchShowMapClickListener(this));
		searchButton.setOnClickListener(new ShowSearchBoxClickListener(this));
		storeSearchButton.setOnClickListener(new SearchSubmitClickListener(this));
		goBackButton.setOnClickListener(new BackClickListener(this));
		listView.setonRefreshListener(new RefreshListener(this));
		listView.setOnLoadListener(new LoadMoreClickListener(this));
		cardSelectLayout.setOnClickListener(new SelectCardClickListener(this));
		orderLayout.setOnClickListener(new SearchOrderDialogClickListener(this));
		businessLayout.setOnClickListener(new SearchAreaClickListener(this));
		sortLayout.setOnClickListener(new SearchSortDialogClickListener(this));
		

		// The session value wins; the preference value is the fallback, and its "NULL"/"null"
		// markers become an empty string.
		cityNo = UserSession.getCityNo();
		if (cityNo == null || "".equals(cityNo)) {
			cityNo = PrefsReader.getPrefString(this, "city", "cityNo");
			if ("NULL".equals(cityNo) || cityNo == null
					|| "null".equals(cityNo)) {
				cityNo = "";
			}
		}

		locateName = UserSession.getLocateName();
		if (locateName == null || "".equals(locateName)) {
			locateName = PrefsReader.getPrefString(this, "city",
					"locateName");
			if ("NULL".equals(locateName) || locateName == null
					|| "null".equals(locateName)) {
				locateName = "";
			}
		}
		// A logged-in user's results go through the card lookup first. Otherwise the stored
		// selection is cleared and an unfiltered search runs. Both paths load only for skip flag
		// "main".
		if (UserSession.getUser() != null) {
			if (skipFlag.equals("main")) {
				if (initialContent != null && !"null".equals(initialContent)
						&& !"NULL".equals(initialContent)) {
					hasContent = true;
					loadStoresByUserCity(UserSession.getUser().getUserName(),
							locateName, initialContent);
				} else {
					loadStoresByUserCity(UserSession.getUser().getUserName(),
							locateName, "");
				}
			}

		} else {
			HttpClientHolder.setStoreList(null);
			cardTypeText.setText("全部卡种");
			selectedStoreNames = "all";

			if (skipFlag.equals("main")) {
				if (initialContent != null && !"null".equals(initialContent)
						&& !"NULL".equals(initialContent)) {
					hasContent = true;
					requestStores(false, initialContent);

				} else {
					requestStores(false, "");
				}
			}

		}

		// Saved card names, when present, feed the search box suggestions.
		List list = CardIdStore.getCardList(getApplicationContext());
		if (list != null) {
			String[] data = (String[]) list.toArray(new String[0]);
			ArrayAdapter adapter = new ArrayAdapter(this,
					R.layout.autolist_item, data);
			searchEdit.setAdapter(adapter);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the embedded map child, then drops the references to the manager and the map
		// view.
		removeLocalActivity("myActivity");
		Log.e("Tag_hbh", "mapview = " + mapView);
		this.activityManager = null;
		mapView = null;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// Replaces the default exit animation with a slide out; the event is still passed on
			// to super.
			overridePendingTransition(0, R.anim.slide_top_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwards pause to the child activities, telling them whether this screen is finishing.
		this.activityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.activityManager.dispatchResume();
	}
}
