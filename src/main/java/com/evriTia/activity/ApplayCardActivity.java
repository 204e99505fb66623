/*
 * Lists the card types that one store accepts. onCreate sends the intent's "id" extra as data.id
 * to the card-business endpoint through ApiRequestTask, and the reply goes to
 * CardTypeResponseHandler, which holds this activity. setCardTypes then builds the list adapter
 * from the returned list and reads logoBaseUrl at that moment, so that field must be filled before
 * it runs.
 */
package com.evriTia.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.RequestParams;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the card types accepted by the store whose id is passed as the "id" extra.
 */
public class ApplayCardActivity extends BaseActivity {
	ListView listView;
	ShopListAdapter adapter;
	private MyImageView backButton;
	private MyImageView homeButton;
	/** Receives the response's headUrl, the base of the card logos. */
	String logoBaseUrl;

	/**
	 * Static and package-visible so the response handler can call it. Each call builds a new
	 * adapter, so only the list passed in is shown, and the activity's shared handler and logo
	 * base URL are handed on to the adapter.
	 */
	static void setCardTypes(ApplayCardActivity activity, List list) {
		activity.adapter = new ShopListAdapter(activity, list, 20, activity.handler,
				activity.logoBaseUrl, "没有可用卡种！");
		activity.listView.setAdapter(activity.adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applay_card);
		backButton = (MyImageView) findViewById(R.id.store_detail_goback);
		homeButton = (MyImageView) findViewById(R.id.store_detail_home);
		listView = (ListView) findViewById(R.id.applay_card_listview);
		backButton.setOnClickListener(new ApplyCardBackListener(this));
		homeButton.setOnClickListener(new ApplyCardHomeListener(this));

		ApiRequestTask task = new ApiRequestTask(this, ApiUrls.moreCardBusinessUrl,
				new CardTypeResponseHandler(this), true);
		// Keys and values are given as two parallel arrays and matched by position. A missing "id"
		// extra is sent as null.
		HashMap params = RequestParams.build(new String[] { "data.id" },
				new String[] { getIntent().getStringExtra("id") });
		task.execute(params);
	}
}
