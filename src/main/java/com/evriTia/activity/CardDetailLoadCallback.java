/*
 * Handles the shop list response for a card's detail screen. The cardList array in data is parsed
 * into maps holding fifteen shop fields under their own names; the keys match those
 * CardDetailBuyListener reads. headUrl is stored on the activity as the logo base, and the list
 * goes to showShops.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class CardDetailLoadCallback implements MapCallback {
    final CardDetailActivity activity;

    CardDetailLoadCallback(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HashMap result) {
        // A null result is ignored.
        if (result != null) {
            List list = null;
            try {
                JSONObject data = (JSONObject) result.get("data");
                if (data != null) {
                    list = JsonListParser.parseList(new String[] {
                            "id", "name", "provinceName", "cityName", "contentName",
                            "address", "phoneno", "discount", "introduction",
                            "createTime", "longitude1", "latitude1", "logo",
                            "officehours", "moneyContent"
                    }, new String[] {
                            "id", "name", "provinceName", "cityName", "contentName",
                            "address", "phoneno", "discount", "introduction",
                            "createTime", "longitude1", "latitude1", "logo",
                            "officehours", "moneyContent"
                    }, JsonUtil.getArray(data, "cardList"));
                    activity.logoBaseUrl = JsonUtil.getString(data, "headUrl");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after a missing data object or a parse error too, passing null.
            activity.showShops(list);
        }
    }
}
