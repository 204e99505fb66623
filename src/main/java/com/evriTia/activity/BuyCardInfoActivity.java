/*
 * Shows one card sale point from the intent extras. The name, address, phone, hours and offer go
 * straight into text views. The phone, coordinates, name and address are also kept in fields for
 * the call and map listeners, which hold this activity. Back finishes the activity through goBack.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evriTia.mz.R;

/**
 * Where to buy a card: a sale point's name, address, phone, hours and offer, with call and map.
 */
public class BuyCardInfoActivity extends BaseActivity {
	/**
	 * These fields are filled in onCreate before the listeners are attached, so the listeners see
	 * the extras. A missing extra leaves its field null.
	 */
	String tele;
	String lon;
	String lat;
	String storeName;
	String address;

	void goBack() {
		exitActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_card_info);
		Intent intent = getIntent();
		tele = intent.getStringExtra("tele");
		address = intent.getStringExtra("address");
		lon = intent.getStringExtra("lon");
		lat = intent.getStringExtra("lat");
		storeName = intent.getStringExtra("name");

		((TextView) findViewById(R.id.buy_card_name)).setText(storeName);
		((TextView) findViewById(R.id.buy_card_address)).setText(address);
		((TextView) findViewById(R.id.buy_card_tele)).setText(tele);
		((TextView) findViewById(R.id.buy_card_time)).setText(intent.getStringExtra("time"));
		((TextView) findViewById(R.id.buy_card_free)).setText(intent.getStringExtra("free"));

		findViewById(R.id.buy_card_goback).setOnClickListener(new BackButtonClickListener(this));
		findViewById(R.id.buy_card_home).setOnClickListener(new MainPageClickListener(this));
		findViewById(R.id.buy_card_call).setOnClickListener(new BuyCardCallListener(this));
		findViewById(R.id.buy_card_map).setOnClickListener(new BuyCardStoreMapListener(this));
	}
}
