/*
 * Opens StoreDetailActivity for a tapped shop row. It copies nine string fields of that row's map
 * into extras, with skip_flag multiple_detail.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriTia.mz.util.ActivityJumper;

import java.util.HashMap;

final class ShopItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {
    final MultipleShopActivity shopActivity;

    ShopItemClickListener(MultipleShopActivity multipleshopactivity) {
        shopActivity = multipleshopactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Clicks do nothing while shopList is null or empty.
        if (shopActivity.shopList != null && shopActivity.shopList.size() > 0) {
            // List rows are offset by one from shopList, so row 1 reads entry 0 and row 3 reads
            // entry 2. Every field is cast to String, so the map values must be strings or null.
            HashMap hashmap = (HashMap) shopActivity.shopList.get(i - 1);
            Intent intent = new Intent(shopActivity, StoreDetailActivity.class);
            intent.putExtra("skip_flag", "multiple_detail");
            intent.putExtra("name", (String) hashmap.get("name"));
            intent.putExtra("id", (String) hashmap.get("id"));
            intent.putExtra("address", (String) hashmap.get("address"));
            intent.putExtra("phoneno", (String) hashmap.get("phoneno"));
            intent.putExtra("introduction", (String) hashmap.get("introduction"));
            intent.putExtra("level", (String) hashmap.get("level"));
            intent.putExtra("longitude1", (String) hashmap.get("longitude1"));
            intent.putExtra("latitude1", (String) hashmap.get("latitude1"));
            intent.putExtra("cardtype", (String) hashmap.get("cardtype"));
            ActivityJumper.openActivity(shopActivity, intent, false);
        }
    }
}
