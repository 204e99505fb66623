/*
 * Shows the logged-in user's collected cards, with back, add, edit and done buttons. The list is
 * requested in onResume rather than onCreate, so it is fetched again each time the screen comes
 * back to the front. The response goes to CardCollectionLoadCallback, and resultHandler is a
 * CardRemoveHandler bound to this activity.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyListView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.UserSession;

import java.util.List;

public class CardCollectionActivity extends BaseActivity {
	MyListView listView;
	MyImageView addButton;
	private MyImageView backButton;
	MyImageView editButton;
	MyImageView uneditButton;
	ShopListAdapter adapter;
	List cardList = null;
	String logoBaseUrl;

	Handler resultHandler =new CardRemoveHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_collection);
		backButton = (MyImageView) findViewById(R.id.store_detail_goback);
		editButton = (MyImageView) findViewById(R.id.store_detail_home);
		uneditButton=(MyImageView) findViewById(R.id.card_collect_unedit);
		listView = (MyListView) findViewById(R.id.card_collection_listview);
		addButton = (MyImageView) findViewById(R.id.card_add_btn);
		backButton.setOnClickListener(new CardCollectionBackListener(this));
		addButton.setOnClickListener(new CardCollectionBindListener(this));
		editButton.setOnClickListener(new CardCollectionEditListener(this));
		uneditButton.setOnClickListener(new CardCollectionDoneListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new task is built on every resume, because each ApiRequestTask instance is executed
		// once here.
		ApiRequestTask loadtask = new ApiRequestTask(this, ApiUrls.cardListAppuserUrl, new CardCollectionLoadCallback(this), true);
		// Without a user or with an empty user name no request is sent, and the list keeps
		// whatever it showed before.
		if(UserSession.getUser()==null||"".equals(UserSession.getUser().getUsername())){
			
		}else{
			loadtask.execute(RequestParams.build(new String[]{"data.username"}, new String[]{UserSession.getUser().getUsername()}));
		}
	}

	

}
