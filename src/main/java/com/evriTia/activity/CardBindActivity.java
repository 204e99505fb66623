/*
 * Loads a city's card types with typeBusinessUrl3 and shows them in a CardBindAdapter, with
 * CardBindLoadCallback handling the reply. The city comes from the session, else the saved located
 * name, else a fixed default, and a result of 25 can change it. Binding sends the chosen ids to
 * addCardAppuserUrl, and the reply goes to CardBindResultCallback. Logged-out users see a login
 * button instead of the bind buttons until a result of 34 arrives.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyListView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.UserSession;

import java.util.List;

/**
 * Binds card types to the user's account: the city's cards, the bound ones marked, new ones
 * picked by their logo and sent together.
 */
public class CardBindActivity extends BaseActivity {
	MyListView listView;
	CardBindAdapter adapter;
	String logoBaseUrl;// 卡图标地址前缀(headUrl)
	String cityNo = "";
	/**
	 * City name of the last load, which refreshCardList reuses.
	 */
	private String currentCity;
	List cardList;// 已选卡(含已绑定)
	List newCards;// 本次新选的卡
	/**
	 * Every city load sets this to true.
	 */
	boolean cityPicked;
	/**
	 * prepareSubmit sets this to true, and nothing in this class sets it back to false.
	 */
	boolean cardsLoaded;
	/**
	 * The intent's skip_flag extra, or null when absent.
	 */
	String skipFlag;
	TextView locateText;
	View bindButtonLayout;
	View loginButton;
	private MyImageView backButton;
	private View submitButton;

	/** Shows the card types in a new adapter, which starts with nothing selected. */
	void showCardTypes(List list) {
		adapter = new CardBindAdapter(this, this, list, "未检索到卡信息！");
		listView.setLoadBtnVisible(View.INVISIBLE);
		listView.setAdapter(adapter);
	}

	/** Reloads the shown city's cards, with the user's bound cards marked. */
	void refreshCardList() {
		loadCardsByCity(currentCity);
	}

	void prepareSubmit() {
		cardsLoaded = true;
	}

	/** Binds the cards whose ids are joined by commas to the logged-in user. */
	void bindCards(String cardIds) {
		ApiRequestTask bindtask = new ApiRequestTask(this, ApiUrls.addCardAppuserUrl, new CardBindResultCallback(this), true);
		// This needs a logged-in user, since the username is read from UserSession.getUser().
		bindtask.execute(RequestParams.build(new String[]{"data.username", "cardIds"}, new String[]{UserSession.getUser().getUsername(), cardIds}));
	}

	private void loadCardsByCity(String cityName) {
		currentCity = cityName;
		cityPicked = true;
		ApiRequestTask loadtask = new ApiRequestTask(this, ApiUrls.typeBusinessUrl3, new CardBindLoadCallback(this), true);
		// The flag is "1" in both cases. Logged-out requests leave out the username.
		if (UserSession.getUser() == null) {
			loadtask.execute(RequestParams.build(new String[]{"cityName", "flag"}, new String[]{cityName, "1"}));
		} else {
			loadtask.execute(RequestParams.build(new String[]{"username", "cityName", "flag"}, new String[]{UserSession.getUser().getUsername(), cityName, "1"}));
		}
	}

	private void showBindButtons(boolean loggedIn) {
		// The two controls are always opposite: one is visible and the other is gone.
		bindButtonLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		loginButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 25 carries the picked city. An empty name keeps the current city and list, yet
		// cityNo is still replaced.
		if (resultCode == 25) {
			String selectName = data.getStringExtra("selectName");
			cityNo = data.getStringExtra("selectCityNo");
			if (!"".equals(selectName)) {
				locateText.setText(selectName);
				loadCardsByCity(selectName);
			}
		} else if (resultCode == 34) {
			// Result 34 switches to the bind buttons and reloads the city that is shown.
			showBindButtons(true);
			refreshCardList();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_bind);
		skipFlag = getIntent().getStringExtra("skip_flag");
		cityNo = UserSession.getCityNo();
		String city = UserSession.getCityName();
		String locateName = PrefsReader.getPrefString(this, "city", "locateName");

		backButton = (MyImageView) findViewById(R.id.store_detail_goback);
		listView = (MyListView) findViewById(R.id.bind_card_listview);
		loginButton = findViewById(R.id.bind_card_login);
		locateText = (TextView) findViewById(R.id.bind_card_locate_tv);
		bindButtonLayout = findViewById(R.id.bind_card_button_ll);
		submitButton = findViewById(R.id.bind_card_submit);

		backButton.setOnClickListener(new CardBindCityConfirmListener(this));
		loginButton.setOnClickListener(new CardBindLoginCheckListener(this));
		locateText.setOnClickListener(new CardBindCityClickListener(this));
		submitButton.setOnClickListener(new CardBindSubmitListener(this));
		showBindButtons(UserSession.getUser() != null);

		// The session city comes first, then the saved located name unless it is empty or "NULL",
		// then the fixed default.
		if (city != null && !"".equals(city)) {
			locateText.setText(city);
			loadCardsByCity(city);
		} else if (!"".equals(locateName) && !"NULL".equals(locateName)) {
			// The last character is dropped from the label only, so "上海市" shows as "上海", but the
			// full "上海市" is sent in the request.
			if (locateName.contains("市")) {
				locateText.setText(locateName.substring(0, locateName.length() - 1));
			} else {
				locateText.setText(locateName);
			}
			loadCardsByCity(locateName);
		} else {
			locateText.setText("北京");
			loadCardsByCity("北京");
		}
	}
}
