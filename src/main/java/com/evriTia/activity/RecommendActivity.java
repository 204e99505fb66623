/*
 * Shows recommended shop cards (page 0) and merchants (page 1) in a two-page pager, each page a
 * list with pull-to-refresh and a load-more button. Shop cards are requested during onCreate.
 * Merchants are requested through loadMerchants. The display methods create a new adapter over the
 * received list. The refresh methods clear and refill that same list in place and then notify the
 * adapter. The append methods add rows and post message 31 for a full page or 32 for a short or
 * empty one to loadHandler. A page counts as full at 10 items.
 */
package com.evriTia.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyListView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.SignatureUtil;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity {
	
	private List pages;
	ViewPager viewPager;
	MyImageView cursor;
	Button shopCardButton;
	Button merchantButton;
	
	MyListView merchantList;
	MyListView shopCardList;
	
	ShopListAdapter merchantAdapter;
	ShopListAdapter shopCardAdapter;
	
	/**
	 * Page numbers sent as pageNum, starting at 1; this class only reads them, and they are
	 * package-visible.
	 */
	int merchantPage = 1;
	int shopCardPage = 1;
	int cursorOffset = 0;//标题偏移量
	int cursorWidth;// 动画图片宽度
	int tabIndex = 0;//当前页
	/**
	 * null until first shown; after that the same list object is reused by the refresh and append
	 * methods, so the adapter sees the changes.
	 */
	List merchants = null;
	List shopCards = null;
	
	String cityNo="";
	private String cityName = "";
	String logoBaseUrl;
	double latitude;
	double longitude;
	
	private MyImageView goBackButton;
	private MyImageView homeButton;
	
	/**
	 * Receives message 31 or 32 from appendMerchants and appendShopCards, each sent with a 100 ms
	 * delay.
	 */
	Handler loadHandler=new RecommendHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.recomment);
		
		goBackButton=(MyImageView)findViewById(R.id.search_goback);
		homeButton=(MyImageView)findViewById(R.id.recommend_home);
		shopCardButton=(Button)findViewById(R.id.recommend_shop_card);
		merchantButton=(Button)findViewById(R.id.recommend_merchant);
		
		// cityNo is used in the merchant request and cityName in the shop-card request; each falls
		// back to the preference when the session has none, and "NULL" or "null" becomes an empty
		// string.
		cityNo = UserSession.getCityNo();
		if(cityNo==null || "".equals(cityNo)){
			cityNo = PrefsReader.getPrefString(this, "city", "cityNo");
			
			if("NULL".equals(cityNo) || "null".equals(cityNo)){
				cityNo = "";
			}
		}
		
		cityName = UserSession.getLocateName();
		if(cityName==null || "".equals(cityName)){
			cityName = PrefsReader.getPrefString(this, "city", "locateName");
			
			if("NULL".equals(cityName) || "null".equals(cityName)){
				cityName = "";
			}
		}
		
		cursor = (MyImageView) this.findViewById(R.id.recommend_cursor);
		Bitmap bmpCursor = BitmapFactory.decodeResource(getResources(),
				R.drawable.recommend_cursor);
		cursorWidth = bmpCursor.getWidth();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);// 动画设置
		int screenWidth = displayMetrics.widthPixels;// 获取分辨率宽度
		// Centres the cursor in half of the screen width, for example 720 px and a 120 px cursor
		// give (360 - 120) / 2 = 120 px.
		cursorOffset = (screenWidth / 2 - cursorWidth) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
		
		viewPager = (ViewPager)findViewById(R.id.notice_vPager);//实例化viewPager 静态初始化
		pages = new ArrayList<View>();
		
		LayoutInflater mInflater = getLayoutInflater();
		shopCardList= (MyListView)mInflater.inflate(R.layout.shopcrad_listview, null);
		merchantList= (MyListView)mInflater.inflate(R.layout.merchant_listview, null);
		// Only the merchant list has its divider removed; the shop-card list keeps whatever its
		// layout sets.
		merchantList.setDivider(null);
		
		viewPager.setCurrentItem(0);//设置当前显示标签页为第一页
		
		// The request is started before the pages are attached to the pager.
		loadShopCards(false);
		
		// Index 0 is shop cards and index 1 is merchants, matching the indexes given to the tab
		// listeners below.
		pages.add(shopCardList);//添加到个页面
		pages.add(merchantList);
		
		viewPager.setAdapter(new ViewPagerAdapter(this,pages));//设置适配器
		viewPager.setCurrentItem(0);//设置当前显示标签页为第一页
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		merchantButton.setOnClickListener(new TabClickListener(this,1));
		shopCardButton.setOnClickListener(new TabClickListener(this,0));
		
		goBackButton.setOnClickListener(new RecommendBackListener(this));
		homeButton.setOnClickListener(new RecommendHomeListener(this));	
		merchantList.setonRefreshListener(new RecommendRefreshListener(this));
		merchantList.setOnLoadListener(new RecommendLoadMoreListener(this));
		shopCardList.setonRefreshListener(new RecommendPageRefreshListener(this));
		shopCardList.setOnLoadListener(new RecommendNextPageListener(this));
		shopCardList.setOnItemClickListener(new RecommendItemClickListener(this));
	}
	
	void loadShopCards(final boolean refresh) {
		ApiRequestTask loadShopCardsTask = new ApiRequestTask(RecommendActivity.this,
				ApiUrls.typeBusinessUrl2, new RecommendDataCallback(RecommendActivity.this,refresh), true);
		
		// Asks for recommended shop cards (recommendFlag "1") in the current city name, at the
		// current shop-card page.
		loadShopCardsTask.execute(RequestParams.build(new String[] {
				"recommendFlag", "cityName", "pageNum" }, new String[] { "1",
				cityName,shopCardPage+"" }));

	}
	
	static void requestShopCards(RecommendActivity activity, boolean refresh) {
		activity.loadShopCards(refresh);
	}
	
	static void loadMerchants(RecommendActivity activity, boolean refresh) {
		ApiRequestTask loadMerchantsTask = new ApiRequestTask(activity,
				ApiUrls.listBusinessUrl, new RecommendMerchantCallback(activity, refresh), true);
		try {
			// If either stored coordinate is the text "NULL", the fixed default coordinates are
			// used; if parsing fails, the previous values stay, which are 0.0 before any
			// successful read.
			if (!PrefsReader.getPrefString(activity.getApplicationContext(), "location", "lon").equals("NULL")
					&& !PrefsReader.getPrefString(activity.getApplicationContext(), "location", "lat").equals("NULL")) {
				activity.longitude = Double.parseDouble(PrefsReader.getPrefString(activity.getApplicationContext(),
						"location", "lon"));
				activity.latitude = Double.parseDouble(PrefsReader.getPrefString(activity.getApplicationContext(),
						"location", "lat"));
			} else {
				// 没有定位信息时使用默认坐标
				activity.longitude = 116.37959;
				activity.latitude = 39.899383;
			}
		} catch (Exception e) {
			// 坐标无法解析时沿用原来的值
		}
		// Ten names are paired by position with ten values; types, data.name and cardtypes are
		// sent empty, plantType and data.recommend are "1", and cerNo carries the app signature
		// hash.
		loadMerchantsTask.execute(RequestParams.build(new String[] { "pageNum", "types", "data.longitude",
				"data.latitude", "data.name", "plantType", "cardtypes", "data.cityNo", "cerNo", "data.recommend" },
				new String[] { activity.merchantPage + "", "", activity.longitude + "",
				activity.latitude + "", "", "1", "", activity.cityNo,
				SignatureUtil.getSignatureHash(activity), "1" }));
	}
	
	private void showShopCards(List list) {
		shopCards = list;
		// Each call builds a new adapter over the given list, replacing the previous one.
		shopCardAdapter = new ShopListAdapter(this, list, 12, handler,logoBaseUrl,"未检索到购物卡信息！");
		// The load-more button shows only for a full page of at least 10 items; for example 7
		// items hide it, since there is no further page to fetch.
		if (list != null && list.size()>=10) {
			shopCardList.setLoadBtnVisible(View.VISIBLE);
		} else {
			shopCardList.setLoadBtnVisible(View.INVISIBLE);
		}
		shopCardList.setAdapter(shopCardAdapter);
	}
	
	static void displayShopCards(RecommendActivity activity, List list) {
		activity.showShopCards(list);
	}

	final void showMerchants(List list) {
		merchants = list;
		merchantAdapter = new ShopListAdapter(this, list, 11, handler,logoBaseUrl,"未检索到商家信息！");
		if (list != null && list.size()>=10) {
			merchantList.setLoadBtnVisible(View.VISIBLE);
		} else {
			merchantList.setLoadBtnVisible(View.INVISIBLE);
		}
		merchantList.setAdapter(merchantAdapter);
	}
	
	static void refreshMerchants(RecommendActivity activity, List list) {
		// Existing list and new data: cleared and refilled in place. No list yet but new data:
		// full display through showMerchants. Existing list and null data: the list is left empty.
		if (activity.merchants != null) {
			activity.merchants.clear();
		}
		if (activity.merchants != null && list != null) {
			activity.merchants.addAll(list);
		} else if (activity.merchants == null && list != null) {
			activity.showMerchants(list);
			activity.merchantList.onRefreshComplete();
			return;
		}
		// Same full-page rule as in showMerchants: at least 10 new items keep load-more visible.
		if (list != null && list.size() >= 10) {
			activity.merchantList.setLoadBtnVisible(View.VISIBLE);
		} else {
			activity.merchantList.setLoadBtnVisible(View.INVISIBLE);
		}
		if (activity.merchantAdapter != null && activity.merchantList != null) {
			// The adapter already holds the refilled list object, so a notify is enough to redraw
			// it.
			activity.merchantAdapter.notifyDataSetChangedAndClearCachedViews();
		}
		// Called on every path, including the early return above, so the pull-to-refresh state
		// always ends.
		activity.merchantList.onRefreshComplete();
	}
	
	// 整页数据发送 31，不足一页或无数据发送 32
	static void appendMerchants(RecommendActivity activity, List list) {
		if (list != null) {
			// merchants must already exist from an earlier display, or addAll throws
			// NullPointerException.
			activity.merchants.addAll(list);
			// For example 10 new items send 31 and 9 send 32; a null list also sends 32.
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
	
	static void refreshShopCards(RecommendActivity activity, List list) {
		// Same three cases as refreshMerchants, applied to the shop-card list and adapter.
		if (activity.shopCards != null) {
			activity.shopCards.clear();
		}
		if (activity.shopCards != null && list != null) {
			activity.shopCards.addAll(list);
		} else if (activity.shopCards == null && list != null) {
			activity.showShopCards(list);
			activity.shopCardList.onRefreshComplete();
			return;
		}
		if (list != null && list.size() >= 10) {
			activity.shopCardList.setLoadBtnVisible(View.VISIBLE);
		} else {
			activity.shopCardList.setLoadBtnVisible(View.INVISIBLE);
		}
		if (activity.shopCardAdapter != null && activity.shopCardList != null) {
			activity.shopCardAdapter.notifyDataSetChangedAndClearCachedViews();
		}
		// Ends the refresh state on this path, as the early return above does on its own.
		activity.shopCardList.onRefreshComplete();
	}
	
	// 整页数据发送 31，不足一页或无数据发送 32
	static void appendShopCards(RecommendActivity activity, List list) {
		if (list != null) {
			// shopCards must already be set by an earlier display, or addAll throws
			// NullPointerException.
			activity.shopCards.addAll(list);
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

}
