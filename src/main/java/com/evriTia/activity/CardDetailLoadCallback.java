package com.evriTia.activity;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class CardDetailLoadCallback implements MapCallback {
    final CardDetailActivity activity;

    CardDetailLoadCallback(CardDetailActivity carddetailactivity) {
        activity = carddetailactivity;
    }

    @Override
    public final void onResult(HashMap hashmap) {
        // A null response leaves the screen unchanged.
        if (hashmap != null) {
            List list = null;
            try {
                JSONObject jsonobject = (JSONObject) hashmap.get("data");
                if (jsonobject != null) {
                    // The cardList array is read with shop fields here. Both key arrays are
                    // identical.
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
                    }, JsonUtil.getArray(jsonobject, "cardList"));
                    // headUrl is kept as logoBaseUrl, the prefix for the shops' logo paths.
                    activity.logoBaseUrl = JsonUtil.getString(jsonobject, "headUrl");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Runs even after a parse error or missing data, so showShops can receive null.
            activity.showShops(list);
        }
    }
}
