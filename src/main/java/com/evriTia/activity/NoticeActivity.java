/*
 * Shows four categories of notices as swipeable list pages under four tabs, with a cursor image
 * that starts under the first tab. onCreate builds the pages, wires the tab and pager listeners
 * and works out the city number, then initProgressDialog maps each tab title to a type code and
 * requests the first tab's notices. Each request carries the tab index, and the response is
 * matched to a page by that index. Each list gets its adapter only once. The static methods take
 * the activity as an argument so classes outside it can reach its private members.
 */
package com.evriTia.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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
import com.evriTia.mz.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeActivity extends BaseActivity{
	
	private List<View> pages;
	ViewPager viewPager;
	MyImageView cursor;
	private TextView newsTab;
	private TextView activeTab;
	private TextView finfoTab;
	private TextView otherTab;
	MyListView newsList;
	MyListView activeList;
	MyListView discountList;
	MyListView otherList;
	
	ShopListAdapter[] adapters;
	/**
	 * Left margin that centres the cursor image inside one quarter of the screen width; it is
	 * fixed in onCreate.
	 */
	int cursorOffset = 0;//标题偏移量
	int cursorWidth;// 动画图片宽度
	int tabIndex = 0;//当前页
	private String[] titles = null;
	
	/**
	 * Maps each tab title to the type code sent as data.type, "1" to "4" in tab order; it is a raw
	 * map, so values are cast back to String when read.
	 */
	private HashMap typeByTitle=new HashMap();
	
	private MyImageView goBackButton;
	private MyImageView homeButton;
	
	/**
	 * City number sent with every notice request; it is an empty string when no city is known.
	 */
	private String cityNo="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.messages);
		cursor = (MyImageView) this.findViewById(R.id.notice_cursor);
		Bitmap bmpCursor = BitmapFactory.decodeResource(getResources(),
				R.drawable.cursor);
		cursorWidth = bmpCursor.getWidth();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);// 动画设置
		int screenWidth = displayMetrics.widthPixels;// 获取分辨率宽度
		// Integer arithmetic, for example a 720 px screen and a 60 px cursor give (180 - 60) / 2 =
		// 60 px of offset.
		cursorOffset = (screenWidth / 4 - cursorWidth) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
		
		newsTab = (TextView)findViewById(R.id.notice_news);
		activeTab = (TextView)findViewById(R.id.notice_active);
		finfoTab = (TextView)findViewById(R.id.notice_finfo);
		otherTab = (TextView)findViewById(R.id.notice_other);
		viewPager = (ViewPager)findViewById(R.id.notice_vPager);//实例化viewPager 静态初始化
		pages = new ArrayList<View>();
		
		LayoutInflater mInflater = getLayoutInflater();
		// Inflated with no parent, so each layout's root view must itself be a MyListView or the
		// cast fails.
		newsList= (MyListView)mInflater.inflate(R.layout.notice_news, null);//实例化布局文件View
		newsList.setDivider(this.getResources().getDrawable(R.drawable.line));
		activeList= (MyListView)mInflater.inflate(R.layout.notice_actice, null);
		activeList.setDivider(this.getResources().getDrawable(R.drawable.line));
		discountList= (MyListView)mInflater.inflate(R.layout.notice_discount, null);
		discountList.setDivider(this.getResources().getDrawable(R.drawable.line));
		otherList= (MyListView)mInflater.inflate(R.layout.notice_other, null);
		otherList.setDivider(this.getResources().getDrawable(R.drawable.line));
		
		// The order of this list fixes the tab indexes 0 to 3, which must match the indexes given
		// to the tab listeners and the order of titles.
		pages.add(newsList);//添加到个页面
		pages.add(activeList);
		pages.add(discountList);
		pages.add(otherList);
		
		goBackButton=(MyImageView)findViewById(R.id.store_detail_goback);//获取ID
		homeButton=(MyImageView)findViewById(R.id.store_detail_home);
		
		// One adapter slot per tab; a slot stays null until that tab's data first arrives in
		// showNoticeList.
		adapters = new ShopListAdapter[4];
		
		viewPager.setAdapter(new NoticePagerAdapter(this,pages));//设置适配器
		viewPager.setCurrentItem(0);//设置当前显示标签页为第一页
		viewPager.setOnPageChangeListener(new NoticePageChangeListener(this));
		
		newsTab.setOnClickListener(new NoticeTabClickListener(this,0));
		activeTab.setOnClickListener(new NoticeTabClickListener(this,1));
		finfoTab.setOnClickListener(new NoticeTabClickListener(this,2));
		otherTab.setOnClickListener(new NoticeTabClickListener(this,3));
		
		goBackButton.setOnClickListener(new NoticeCloseListener(this));
		homeButton.setOnClickListener(new NoticeHomeListener(this));
		
		// The session value comes first, then the stored preference; the literal strings "NULL"
		// and "null" from the preference are turned into an empty string.
		cityNo = UserSession.getCityNo();
		if(cityNo==null || "".equals(cityNo)){
			cityNo = PrefsReader.getPrefString(this, "city", "cityNo");
			
			if("NULL".equals(cityNo) || "null".equals(cityNo)){
				cityNo = "";
			}
		}

		initProgressDialog();//初始化数据
	}
	
	private void initProgressDialog()
	{
		// Title order must match the page order, because index i here selects page i and type code
		// i + 1.
		titles = new String[] { "最新消息", "发卡机构","优惠信息","闲置交换"};
		
		for (int i=0; i<4; i++) {
			// For example "优惠信息" at index 2 is stored with type code "3".
			typeByTitle.put(titles[i], (i+1)+"");
		}
		// Only the first tab is fetched at start; the other tabs are fetched through requestNews.
		loadNews(0);
	}
	
	
	private void loadNews(final int index) {
		// The callback receives the tab index so the response can be routed to the right list.
		ApiRequestTask apiRequestTask = new ApiRequestTask(NoticeActivity.this,ApiUrls.listNoticeUrl, new NoticeDataCallback(NoticeActivity.this,index),true);
		
		// titles must already be set by initProgressDialog, or this line throws
		// NullPointerException; an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		if (titles[index] != null) {
			apiRequestTask .execute(RequestParams.build(
					new String[] { "data.type","data.cityNo" },
					new String[] { (String) typeByTitle.get(titles[index]) ,cityNo}));
		}
	}
	
	// 每个标签页的适配器只在第一次收到数据时创建
	static void showNoticeList(NoticeActivity activity, List list, int index, String keyword) {
		// Once a tab has an adapter, later calls for that index ignore the new list, so reloading
		// a tab does not change what it shows.
		if (activity.adapters[index] == null) {
			switch (index) {
			// The four cases differ only in the target list view and the text shown when the list
			// is empty.
			case 0:
				activity.adapters[0] = new ShopListAdapter(activity, list, 17, activity.handler, keyword,
						"暂无最新消息");
				activity.newsList.setAdapter(activity.adapters[0]);
				break;
			case 1:
				activity.adapters[1] = new ShopListAdapter(activity, list, 17, activity.handler, keyword,
						"暂无商户动态");
				activity.activeList.setAdapter(activity.adapters[1]);
				break;
			case 2:
				activity.adapters[2] = new ShopListAdapter(activity, list, 17, activity.handler, keyword,
						"暂无优惠信息");
				activity.discountList.setAdapter(activity.adapters[2]);
				break;
			case 3:
				activity.adapters[3] = new ShopListAdapter(activity, list, 17, activity.handler, keyword,
						"暂无其他活动信息");
				activity.otherList.setAdapter(activity.adapters[3]);
				break;
			// This branch is never reached for a bad index, because reading adapters[index] above
			// has already thrown.
			default:
				break;
			}
		}
	}
	
	static void requestNews(NoticeActivity activity, int index) {
		// Static entry point so other classes can start loading the tab at the given index.
		activity.loadNews(index);
	}
	
	@Override
	public void onBackPressed() {//返回时，调用
		finish();
	}
	
}
