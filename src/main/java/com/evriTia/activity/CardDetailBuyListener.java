/*
 * Opens BuyCardInfoActivity for one shop map from the card detail screen, copying its phone,
 * address, moneyContent, coordinates, office hours and name into extras.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

import java.util.HashMap;

final class CardDetailBuyListener implements android.view.View.OnClickListener {
    private final HashMap data;
    final CardDetailActivity activity;

    CardDetailBuyListener(CardDetailActivity carddetailactivity, HashMap hashmap) {
        activity = carddetailactivity;
        data = hashmap;
    }

    @Override
    public final void onClick(View view) {
        // Extras pair by position: phoneno goes out as tele, moneyContent as free, longitude1 and
        // latitude1 as lon and lat, and officehours as time. Missing keys give null entries.
        ActivityJumper.openActivityWithExtras(activity, new Intent(activity, BuyCardInfoActivity.class), new String[] {
                "tele", "address", "free", "lon", "lat", "time", "name"
        }, new String[] {
                (String) data.get("phoneno"), (String) data.get("address"), (String) data.get("moneyContent"),
                (String) data.get("longitude1"), (String) data.get("latitude1"), (String) data.get("officehours"),
                (String) data.get("name")
        }, false);
    }
}
