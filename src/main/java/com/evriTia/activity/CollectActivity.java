/*
 * Shows the user's collected shops as a paged list, with pull-to-refresh and a load-more button.
 * loadPage requests page pageNum along with the stored location and the fac number, and the
 * response goes to CollectDataCallback. refreshList replaces the content. appendList adds a page
 * and posts a status message to loadHandler. Result code 27 from a started screen resets to page 1
 * and reloads.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyListView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.UserSession;

import java.util.List;

public class CollectActivity extends BaseActivity {
	MyListView listView;
	ShopListAdapter adapter;
	
	private MyImageView backButton;

	String cityNo;
	private double latitude;// 纬度
	private double longitude;// 经度
	int pageNum = 1;// 当前页
	List cardList = null;

	Handler loadHandler = new CollectHandler(this);

	/** Replaces the list content after a refresh. */
	void refreshList(List list) {
		// The same list object that showList stored is cleared and refilled in place.
		// notifyDataSetChangedAndClearCachedViews is then called on the adapter. A null new list
		// leaves it empty.
		if (cardList != null) {
			cardList.clear();
		}
		if (cardList != null && list != null) {
			cardList.addAll(list);
		} else if (cardList == null && list != null) {
			showList(list);
			listView.onRefreshComplete();
			return;
		}
		// Ten or more items shows the load button; fewer hides it.
		if (list != null && list.size() >= 10) {
			listView.setLoadBtnVisible(View.VISIBLE);
		} else {
			listView.setLoadBtnVisible(View.INVISIBLE);
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		listView.onRefreshComplete();
	}

	/** Appends a loaded page; message 31 means more pages may follow, 32 means the end was reached. */
	void appendList(List list) {
		if (list != null) {
			// At least one showList must have run first, since cardList is used without a null
			// check.
			cardList.addAll(list);
			// For example, a page of 7 posts 32 and a page of 10 posts 31. The message is delayed
			// 100 ms.
			if (list.size() < 10) {
				Message message = Message.obtain();
				message.what = 32;
				loadHandler.sendMessageDelayed(message, 100L);
			} else {
				Message message = Message.obtain();
				message.what = 31;
				loadHandler.sendMessageDelayed(message, 100L);
			}
		} else {
			Message message = Message.obtain();
			message.what = 32;
			loadHandler.sendMessageDelayed(message, 100L);
		}
	}
	
	void showList(List cardList) {
		this.cardList = cardList;
		adapter =  new ShopListAdapter(CollectActivity.this,cardList,16,resultHandler,cityNo,"未检索到收藏商户!");
		if ((cardList == null) || (cardList.size() < 10)) {
			listView.setLoadBtnVisible(View.INVISIBLE);
		} else {
			listView.setLoadBtnVisible(View.VISIBLE);
		}
		listView.setAdapter(adapter);
	}

	void loadPage(boolean showLoadProgress) {
		ApiRequestTask task = new ApiRequestTask(this, ApiUrls.storeListBusinessUrl,
				new CollectDataCallback(this,showLoadProgress), true);

		try {
			// Coordinates are parsed only when both stored lon and lat differ from "NULL". Any
			// parse failure is swallowed, and the previous values stay, which start at 0.0.
			if(!PrefsReader.getPrefString(getApplicationContext(),"location", "lon").equals("NULL")&&!PrefsReader.getPrefString(getApplicationContext(),"location", "lat").equals("NULL")){
			longitude = Double.parseDouble(PrefsReader.getPrefString(getApplicationContext(),"location", "lon"));
			latitude = Double.parseDouble(PrefsReader.getPrefString(getApplicationContext(),"location", "lat"));
			}
			
		} catch (Exception e) {
		}
		
		// pageNum is sent as it stands. This method never advances it.
		task.execute(RequestParams.build(new String[] { "pageNum",
				"data.longitude", "data.latitude","store.facNo" }, new String[] {
				String.valueOf(pageNum), String.valueOf(longitude),
				String.valueOf(latitude),UserSession.getFacNo(CollectActivity.this) }));
		
	}

	private Handler resultHandler =new CollectRefreshHandler(this);
			
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 27) {
			// Page 1 is reloaded, so a change made on the returned screen shows up.
			pageNum = 1;
			loadPage(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect);
		backButton = (MyImageView) findViewById(R.id.search_goback);
		listView = (MyListView) findViewById(R.id.search_listview);
		backButton.setOnClickListener(new CollectBackClickListener(this));
		listView.setonRefreshListener(new CollectRefreshListener(this));
		listView.setOnLoadListener(new CollectLoadMoreClickListener(this));
		// The first load runs from onCreate. false is passed through to CollectDataCallback.
		loadPage(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
