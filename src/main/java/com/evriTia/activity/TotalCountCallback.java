/*
 * Reads the "total" count from the reply's data, keeps it as a string in
 * CardDetailActivity.shopCount and shows it in userText in parentheses with a suffix.
 */
package com.evriTia.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class TotalCountCallback implements MapCallback {
    final CardDetailActivity activity;

    TotalCountCallback(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HashMap result) {
        if (result != null) {
            try {
                JSONObject data = (JSONObject) result.get("data");
                if (data != null) {
                    // Example: a total of "12" shows "(12家)". A null result or null data leaves
                    // both the field and the text unchanged.
                    this.activity.shopCount = JsonUtil.getString(data, "total");
                    this.activity.userText.setText(
                            "(" + this.activity.shopCount + "家"
                                    + "" + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
