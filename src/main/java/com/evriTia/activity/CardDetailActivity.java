/*
 * Shows one card, described by the intent extras, and the shops that sell it. onCreate reads the
 * extras and wires the four buttons. It then requests the shop count for this card, fills the
 * title, merchant, logo and intro, and requests the shop list for a city number. showShops turns a
 * shop list into one inflated item per shop.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.SharedImageLoader;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.UserSession;

import java.util.HashMap;
import java.util.List;

public class CardDetailActivity extends BaseActivity{
	
	private String cardNo ;
	private String cardName;
	private String cardLogo;
	private String cardIntro;
	private String cardCom;
	String link;
	String phone;
	
	private TextView titleText;
	private MyImageView backButton;
	private MyImageView homeButton;
	private TextView merchantText;
	private TextView introText;
	String logoBaseUrl;
	private MyImageView logoView;
	private Button callButton;
	String shopCount;
	private Button linkButton;
	LinearLayout addressContainer;
	LinearLayout addressLayout;	
	TextView userText;

	/** Adds one address item per shop; hides the address block when there are none. */
	void showShops(List list) {
		// A null or empty list hides the whole address section. A nonempty list returns early, so
		// the section stays visible.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				HashMap map = (HashMap) list.get(i);
				View itemView = LayoutInflater.from(this).inflate(R.layout.shopcard_addresses, null);
				MyImageView itemLogo = (MyImageView) itemView.findViewById(R.id.shopcard_addresses_logo);
				TextView addressText = (TextView) itemView.findViewById(R.id.shopcard_addresses_address);
				TextView phoneText = (TextView) itemView.findViewById(R.id.shopcard_addresses_phone);
				// Each item is screenWidth / 2.8 wide and a quarter of screenHeight high. On a 720
				// × 1280 screen that gives 257 × 320.
				itemView.setLayoutParams(new LinearLayout.LayoutParams((int) (screenWidth / 2.8), screenHeight / 4));
				// The item is added before its texts are filled. If filling fails, the item stays
				// with whatever was set and still gets its click listener.
				addressContainer.addView(itemView);
				// A value that is not a String throws ClassCastException here, and it is
				// swallowed. A missing key prints as "null" after the label through string
				// concatenation.
				try {
					addressText.setText("地址：" + (String) map.get("address"));
					phoneText.setText("电话：" + (String) map.get("phoneno"));
					SharedImageLoader.load(itemLogo, logoBaseUrl + (String) map.get("logo"));
				} catch (Exception e) {
				}
				// Each item's listener gets its own shop map, so a click acts on that shop.
				itemView.setOnClickListener(new CardDetailBuyListener(this, map));
			}
			return;
		}
		addressLayout.setVisibility(View.GONE);
	}
	
	private void loadShopsByCity(String cityNo) {
		ApiRequestTask loadtask = new ApiRequestTask(this, ApiUrls.listSaleCardUrl,
				new CardDetailLoadCallback(this), true);
		loadtask.execute(RequestParams.build(new String[] { "data.cardsId",
				"data.cityNo" }, new String[] { cardNo, cityNo }));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_shopcard_item_details);
		Intent intent=getIntent();
		cardNo=intent.getStringExtra("cardNo");
		cardName=intent.getStringExtra("cardName");
		cardLogo=intent.getStringExtra("cardLogo");
		cardIntro=intent.getStringExtra("cardIntro");
		cardCom=intent.getStringExtra("cardCom");
		link=intent.getStringExtra("link");
		phone=intent.getStringExtra("phone");
		backButton = (MyImageView) findViewById(R.id.store_detail_goback);
		homeButton = (MyImageView) findViewById(R.id.store_detail_home);
		titleText = (TextView) findViewById(R.id.card_title);
		addressLayout= (LinearLayout) findViewById(R.id.card_detail_address_ll);
		addressContainer = (LinearLayout) findViewById(R.id.shopcard_address_collection);
		merchantText = (TextView) findViewById(R.id.shopcard_merchant);
		introText = (TextView) findViewById(R.id.shopcard_introdrution);
		userText = (TextView) findViewById(R.id.shopcard_user);
		logoView = (MyImageView) findViewById(R.id.shopcard_logo);
		callButton = (Button) findViewById(R.id.card_detail_call);
		linkButton = (Button) findViewById(R.id.card_detail_link);
	
		backButton.setOnClickListener(new CardDetailBackListener(this));
		homeButton.setOnClickListener(new CardDetailHomeListener(this));
		linkButton.setOnClickListener(new CardDetailWebListener(this));
		callButton.setOnClickListener(new CardDetailDialListener(this));
		// The count request runs alongside the shop request started below. Its result goes to
		// TotalCountCallback.
		ApiRequestTask counttask = new ApiRequestTask(this, ApiUrls.busCountBusinessUrl, new TotalCountCallback(this), true);
        counttask.execute(RequestParams.build(new String[]{"cardtypes"}, new String[]{cardNo}));
	
		try {
			titleText.setText(cardName);
			merchantText.setText(cardCom);
			SharedImageLoader.load(logoView, cardLogo);
			if(cardIntro!=null&&!"".equals(cardIntro)){
				// Two ideographic spaces (U+3000) indent the first line, the usual Chinese
				// paragraph style. A null or empty intro leaves the layout's text in place.
				introText.setText("\u3000\u3000"+cardIntro);
			}
		} catch (Exception e3) {
		}
		// The city number is taken first from the session and then from stored preferences. The
		// stored value "NULL" counts as absent.
		String noCity = UserSession.getCityNo();
		if(!"".equals(noCity)){
			loadShopsByCity(noCity);
		}else{
			String cityNo = PrefsReader.getPrefString(CardDetailActivity.this,"city", "cityNo");
			if(!"".equals(cityNo)&&(!"NULL".equals(cityNo))){
				loadShopsByCity(cityNo);
			}else{
				// Even with no city number a request is sent, with an empty data.cityNo.
				loadShopsByCity("");
			}
		}
	
	}

	
}
