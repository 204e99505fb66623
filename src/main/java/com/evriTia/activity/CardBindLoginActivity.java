/*
 * Shows the card types offered in one city and lets the user switch that city. onCreate picks the
 * city in a fixed order: the session city, then the stored located name, then 北京. It shows the
 * chosen name in the locate label and requests the list. A city chosen on another screen comes
 * back through onActivityResult, which updates the label and requests again. showCardTypes
 * rebuilds the list from a result list.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.List;

public class CardBindLoginActivity extends BaseActivity {
	MyListView listView;
	ShopListAdapter adapter;
	String logoBaseUrl;
	private String currentCity;
	private String locateName;
	List cardList = null;
	TextView locateText;
	private String skipFlag;
	private MyImageView backButton;
	private MyImageView loginButton;
	String selectedCityNo="";//选择的城市序号

	/** Replaces the shown card list with the given one. */
	void showCardTypes(List list) {
		// This empties the old list object itself, not only the field, so any other holder of that
		// same list also sees it empty.
		if (cardList != null && cardList.size() != 0) {
			cardList.clear();
		}
		cardList = list;
		adapter = new ShopListAdapter(this, list, 24, handler, logoBaseUrl, "未检索到商户！");
		// The load button appears only for ten or more items: 10 items shows it, 9 hides it.
		if (list != null && list.size() >= 10) {
			listView.setLoadBtnVisible(View.VISIBLE);
		} else {
			listView.setLoadBtnVisible(View.INVISIBLE);
		}
		listView.setAdapter(adapter);
	}

	private void loadCardsByCity(String areaName) {
		ApiRequestTask loadtask = new ApiRequestTask(this, ApiUrls.typeBusinessUrl3, new CardBindLoginLoadCallback(this), true);
		
		// The launching intent must carry skip_flag, since equals is called on it directly.
		// "main_cardbind" sends only the city. Any other value needs a logged-in user name.
		if(skipFlag.equals("main_cardbind")){
			loadtask.execute(RequestParams.build(new String[]{"cityName","flag"}, new String[]{areaName,"1"}));
		}else{
			// With no user, or an empty user name, nothing is requested and the shown list stays
			// as it was.
			if(UserSession.getUser()==null||"".equals(UserSession.getUser().getUsername())){
				//no request
			}else{
				loadtask.execute(RequestParams.build(new String[]{"username","cityName","flag"},new String[]{UserSession.getUser().getUsername(),areaName,"1"}));
			}
		}
		
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only result code 25 is handled. The returning screen must supply data, because data is
		// read without a null check.
		if (resultCode == 25) {
			String selectName=data.getStringExtra("selectName");
			selectedCityNo=data.getStringExtra("selectCityNo");//获得城市代码
			// An empty selection restores the current city label and does not reload.
			if(!"".equals(selectName)){
				locateText.setText(selectName);
				loadCardsByCity(selectName);
			}else{
				locateText.setText(currentCity);
			}
			
		}
	}
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_cards_login);
		Intent intent=getIntent();
        skipFlag=intent.getStringExtra("skip_flag");  
        currentCity=UserSession.getCityName();
		locateName =PrefsReader.getPrefString(CardBindLoginActivity.this,"city", "locateName");
        
		backButton = (MyImageView) findViewById(R.id.store_detail_goback);
		listView=(MyListView) findViewById(R.id.bind_card_listview);
		loginButton = (MyImageView) findViewById(R.id.bind_card_login);
		locateText=(TextView)findViewById(R.id.bind_card_locate_tv);
		
		backButton.setOnClickListener(new LoginCityConfirmListener(this));
		loginButton.setOnClickListener(new LoginButtonListener(this));
		locateText.setOnClickListener(new LoginCityClickListener(this));
		
		if(!"".equals(currentCity)){
			locateText.setText(currentCity);
			loadCardsByCity(currentCity);
		}else if(!"".equals(locateName)&&!"NULL".equals(locateName)){
			// The label drops the last character whenever 市 appears anywhere, but the request
			// still uses the full name. For example, 上海市 is shown as 上海 and sent as 上海市.
			if(locateName.contains("市")){
				locateText.setText(locateName.substring(0, locateName.length()-1));
			}else{
				locateText.setText(locateName);
			}
			loadCardsByCity(locateName);
		}else{
			locateText.setText("北京");
			loadCardsByCity("北京");
		}

	
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
