/*
 * Builds the home screen. onCreate binds each view by id and gives every control a listener object
 * that holds this activity. While a stored flag is not 99, it also shows a full-screen, four-page
 * guide dialog. onResume runs each time the screen returns: it swaps the login icon, requests the
 * notice list for the city number when none is loaded or the city has changed, shows the city name
 * and fills the search box's suggestions from the stored card list. The fields paused and
 * scrollTask are volatile so that a thread started by startAutoScroll sees writes made on the UI
 * thread.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.GuidePagerAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.CardIdStore;
import com.evriTia.mz.util.LocationHelper;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
	private MyImageView searchCardIv, cardsIv, collectIv, searchIv, recommendIv,
			searchMessageIv;// 首页功能按钮
	MyImageView nearIv;// 身边有卡按钮
	private MyImageView settingIv;// 设置按钮
	MyImageView loginIv;// 登录按钮
	private Button locateButton;// 定位按钮
	Button searchButton;// 搜索按钮
	TextView locateTv;// 当前城市名称
	AutoCompleteTextView searchEdit;// 搜索框
	ViewPager adPager;// 广告栏
	GuidePagerAdapter guidePagerAdapter;

	/**
	 * Set to a new empty list by every loadNotices call, before the request is sent.
	 */
	List bannerViews;
	int pageIndex;
	boolean refreshing = false;
	Handler pagerHandler;
	/**
	 * True between onPause and onResume.
	 */
	volatile boolean paused;
	/**
	 * The current auto-scroll task; onDestroy sets it to null, so no task is current once the
	 * activity is destroyed.
	 */
	volatile BannerAutoScrollTask scrollTask;
	/**
	 * Time in ms of the last back press that showed the exit toast; 0 until the first press.
	 */
	long lastBackPressTime;
	int guideIndex;
	/**
	 * One indicator image per guide page; created only when the guide is shown, so it stays null
	 * otherwise.
	 */
	ImageView[] flagImages;
	

	String searchText;
	/**
	 * The city number that notices were last requested for; it starts as an empty string rather
	 * than null.
	 */
	private String lastCityNo = "";
	private String locateName = "";
	/**
	 * Created empty here; onResume keeps requesting notices while it is null or empty.
	 */
	List notices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pagerHandler = new MainPagerHandler(this);
		this.notices = new ArrayList();

		setContentView(R.layout.mains);

		searchCardIv = (MyImageView) findViewById(R.id.main_search_card_iv);// 查找实体卡
		cardsIv = (MyImageView) findViewById(R.id.main_cards_iv);// 我的卡券夹
		collectIv = (MyImageView) findViewById(R.id.main_collect_iv);// 我的收藏夹
		searchIv = (MyImageView) findViewById(R.id.main_search_iv);// 在线查卡
		recommendIv = (MyImageView) findViewById(R.id.main_recommend_iv);// 推荐好店
		nearIv = (MyImageView) findViewById(R.id.main_near_iv);// 身边有卡
		searchMessageIv = (MyImageView) findViewById(R.id.main_search_message_iv); // 在线留言
		locateTv = (TextView) findViewById(R.id.main_locate_tv);// 我的城市
		settingIv = (MyImageView) findViewById(R.id.main_setting_iv);// 设置按钮
		loginIv = (MyImageView) findViewById(R.id.main_login_iv);// 登录按钮
		searchButton = (Button) findViewById(R.id.main_search_btn_ok);// 查找的确定按钮
		searchEdit = (AutoCompleteTextView) findViewById(R.id.main_search_et);// 输入关键字
		locateButton = (Button) findViewById(R.id.main_locate_btn);// 定位重新请求按钮
		adPager = (ViewPager) findViewById(R.id.ad_vPager);// 广告栏

		locateButton.setOnClickListener(new MainRefreshClickListener(this));
		searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
		searchButton.setOnClickListener(new SearchSubmitListener(this));
		searchIv.setOnClickListener(new EmptyClickListener(this));
		locateTv.setOnClickListener(new CityClickListener(this));
		loginIv.setOnClickListener(new LogoutClickListener(this));
		settingIv.setOnClickListener(new SettingClickListener(this));
		searchCardIv.setOnClickListener(new CardBindClickListener(this));
		cardsIv.setOnClickListener(new CardCollectionClickListener(this));
		collectIv.setOnClickListener(new CollectClickListener(this));
		// This replaces the EmptyClickListener set on searchIv above, because a view keeps only
		// its last click listener.
		searchIv.setOnClickListener(new SearchClickListener(this));
		recommendIv.setOnClickListener(new RecommendClickListener(this));
		searchMessageIv
				.setOnClickListener(new NoticeClickListener(this));
		nearIv.setOnClickListener(new NearCardClickListener(this));
		// 首页引导图
		if (PrefsReader.getPrefInt(getApplicationContext(), "GUIDER_1.2",
				"FIRSTFLAG") != 99) {
			// Four indicators for the four pages added below; the page-change listener gets the
			// activity and so can reach them.
			flagImages = new ImageView[4];
			List views = new ArrayList();
			Dialog guideDialog = new Dialog(MainActivity.this,
					R.style.dialog_full);
			LayoutInflater mInflater = getLayoutInflater();
			View guideView = mInflater.inflate(R.layout.smcard_index_layout,
					null);
			flagImages[0] = ((ImageView) guideView
					.findViewById(R.id.flag_00));
			flagImages[1] = ((ImageView) guideView
					.findViewById(R.id.flag_01));
			flagImages[2] = ((ImageView) guideView
					.findViewById(R.id.flag_02));
			flagImages[3] = ((ImageView) guideView
					.findViewById(R.id.flag_03));
			guideDialog.setContentView(guideView);
			ViewPager adGuider = (ViewPager) guideView
					.findViewById(R.id.index_vPager);
			// Each page inflates index_layout anew, so the four pages are separate views that
			// differ only in their image.
			View view1 = mInflater.inflate(R.layout.index_layout, null);
			((ImageView) view1.findViewById(R.id.index_flag))
					.setImageResource(R.drawable.guide_main);
			views.add(view1);

			View view2 = mInflater.inflate(R.layout.index_layout, null);
			((ImageView) view2.findViewById(R.id.index_flag))
					.setImageResource(R.drawable.guide_locate);
			views.add(view2);

			View view3 = mInflater.inflate(R.layout.index_layout, null);
			((ImageView) view3.findViewById(R.id.index_flag))
					.setImageResource(R.drawable.guide_cards);
			views.add(view3);

			View view4 = mInflater.inflate(R.layout.index_layout, null);
			((ImageView) view4.findViewById(R.id.index_flag))
					.setImageResource(R.drawable.guide_action);
			// Only the last page shows its button, and its listener is given the dialog.
			Button clickBtn = (Button) view4.findViewById(R.id.index_but);
			clickBtn.setVisibility(View.VISIBLE);
			clickBtn.setBackgroundResource(R.drawable.guide_btn_bg);
			clickBtn.setOnClickListener(new GuideDismissListener(
					MainActivity.this, guideDialog));
			views.add(view4);
			adGuider.setAdapter(new GuidePagerAdapter(views));
			adGuider.setOnPageChangeListener(new GuideFlagPageListener(this));
			// An exception from setCurrentItem is swallowed, so the dialog is still shown.
			try {
				adGuider.setCurrentItem(0);
			} catch (Exception e) {
				;
			}
			// Not cancelable, so the back key does not dismiss the guide.
			guideDialog.setCancelable(false);
			guideDialog.show();
		}
		
		// The near-card icon keeps its "new" image while FIRSTFLAG in the CARDLIST prefs is not
		// 99.
		if (PrefsReader.getPrefInt(getApplicationContext(),
				"CARDLIST", "FIRSTFLAG") != 99) {
			nearIv.setImageResource(R.drawable.main_near_new_iv_bg);
		}
	}

	/**
	 * Each call starts a new thread; the one it replaces stops at its next turn.
	 */
	static void startAutoScroll(MainActivity activity, int lastIndex) {
		// The field is assigned before the thread starts, so the new task is already current when
		// it first runs.
		activity.scrollTask = new BannerAutoScrollTask(activity, lastIndex);
		new Thread(activity.scrollTask).start();
	}

	static void startLocate(MainActivity activity) {
		// Passes three listener objects that each hold the activity; LocationHelper decides when
		// each one is called.
		LocationHelper.startLocation(activity,
				new LocatingStartListener(activity),
				new LocatingFailListener(activity),
				new LocatingResultListener(activity));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first press of the back key shows a toast and
		// records the time. A second press within 2000 ms exits the process. lastBackPressTime
		// starts at 0, so the first press always takes the toast branch. Returning true consumes
		// the key, so the default back handling never runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
				Toast.makeText(this, "在按一次返回键退出程序", Toast.LENGTH_SHORT).show();
				this.lastBackPressTime = System.currentTimeMillis();
			} else {
				System.exit(0);
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void onPause() {
		super.onPause();
		// Read by code outside this method; onResume clears it again.
		this.paused = true;
	}

	protected void onDestroy() {
		super.onDestroy();
		this.scrollTask = null;
	}

	protected void onResume() {
		super.onResume();
		this.paused = false;

		// Switches to the logout image while a user is logged in.
		if (UserSession.getLoginUser() != null) {
			loginIv.setImageResource(R.drawable.main_loginout__btn_bg);
		}

		// No notices are loaded yet. A non-empty session city number is used first, and the saved
		// pref is the fallback.
		if ((this.notices == null) || (this.notices.size() == 0)) {
			this.lastCityNo = UserSession.getCityNo();

			if ((this.lastCityNo != null && !"".equals(this.lastCityNo))) {
				loadNotices(UserSession.getCityNo());
			} else {
				// The strings "null" and "NULL" in the pref are treated as empty, and an empty
				// cityNo is still sent to loadNotices.
				this.lastCityNo = PrefsReader.getPrefString(this, "city",
						"cityNo");
				// The empty branch keeps a real pref value. For example, "010" stays "010", while
				// "null" becomes "".
				if ((!"".equals(this.lastCityNo))
						&& (!"null".equals(this.lastCityNo))
						&& (!"NULL".equals(this.lastCityNo))) {
				} else {
					this.lastCityNo = "";
				}
				loadNotices(this.lastCityNo);
			}
		} else if ((!this.lastCityNo.equals(UserSession.getCityNo()))
				&& (!"".equals(UserSession.getCityNo()))) {
			this.lastCityNo = UserSession.getCityNo();

			// When the session city matches the saved pref, the pref is read again and cleared of
			// "null" and "NULL". Otherwise the session value is sent as it is.
			if (this.lastCityNo.equals(PrefsReader.getPrefString(this, "city",
					"cityNo"))) {
				this.lastCityNo = PrefsReader.getPrefString(this, "city",
						"cityNo");
				if ((!"".equals(this.lastCityNo))
						&& (!"null".equals(this.lastCityNo))
						&& (!"NULL".equals(this.lastCityNo))) {
				} else {
					this.lastCityNo = "";
				}
				loadNotices(this.lastCityNo);
			} else {
				loadNotices(UserSession.getCityNo());
			}
		}

		// The session location name comes first; the saved pref is the fallback.
		this.locateName = UserSession.getLocateName();

		if ((this.locateName == null) || ("".equals(this.locateName))) {
			this.locateName = PrefsReader.getPrefString(this, "city",
					"locateName");
			if ((!"".equals(this.locateName))
					&& (!"NULL".equals(this.locateName))
					&& (!"null".equals(this.locateName))) {
				// A saved name containing 市 loses its last character, so "北京市" shows as "北京". A
				// session name is shown unchanged. A pref reading "", "null" or "NULL" leaves the
				// label as it was.
				if (this.locateName.contains("市")) {
					locateTv.setText(this.locateName.substring(0,
							this.locateName.length() - 1));
				} else {
					locateTv.setText(this.locateName);
				}
			}
		} else {
			locateTv.setText(this.locateName);
		}

		// 关键字
		List<String> cardNumberList = CardIdStore
				.getCardList(getApplicationContext());
		// A null list leaves any earlier adapter in place. Otherwise a new adapter is built on
		// each resume, so the suggestions follow the stored card numbers.
		if (cardNumberList != null) {
			String[] albums = cardNumberList.toArray(new String[0]);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.autolist_item, albums);
			searchEdit.setAdapter(adapter);
		}
	}

	/**
	 * Replaces bannerViews with a new empty list, then requests the notice list for cityNo and the
	 * device number. An empty cityNo is sent as is.
	 */
	private void loadNotices(String cityNo) {
		this.bannerViews = new ArrayList();
		final LayoutInflater mInflater = getLayoutInflater();
		ApiRequestTask getNoticeData = new ApiRequestTask(this,
				ApiUrls.listMsgNoticeUrl, new NoticeListCallback(this,
						mInflater), false);
		// Keys and values are given in matching order: data.cityNo takes cityNo and devNo takes
		// the device number.
		HashMap params = RequestParams.build(new String[] { "data.cityNo", "devNo" },
				new String[] { cityNo, UserSession.getDeviceNo(this) });
		getNoticeData.execute(new HashMap[] { params });
	}

}
