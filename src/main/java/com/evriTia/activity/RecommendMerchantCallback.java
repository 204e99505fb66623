/*
 * Parses the recommend response for RecommendActivity into up to five maps, each holding a "list"
 * string and its slot number as "type", and stores "headUrl" as logoBaseUrl. The refresh flag
 * given at construction selects refreshMerchants. Otherwise merchantPage decides between appending
 * a later page and showing the first one.
 */
package com.evriTia.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

@SuppressWarnings("all")
final class RecommendMerchantCallback implements MapCallback {
	final RecommendActivity activity;
	private final boolean refresh;
	
	RecommendMerchantCallback(RecommendActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}
	
	@Override
    public final void onResult(HashMap result) {
        List<Map<String, String>> resultList = null;
        try {
            if (result != null) {
                // A "data" value that is not a JSONObject throws ClassCastException, which is
                // caught below and leaves resultList null.
                JSONObject data = (JSONObject) result.get("data");
                if (data != null && data.length() > 0) {
                        resultList = new ArrayList<Map<String,String>>();
                        // Key "list" + (k + 1) makes k = 0 read "list1" and store type "0".
                        for (int k = 0; k < 5; k++) {
                                Map<String, String> map = new HashMap<String, String>();
                                // A slot counts only if its text is non-empty and longer than two
                                // characters, so a two-character value such as "[]" is dropped.
                                // type keeps the slot number, so a response with only list3
                                // present gives one entry with type "2".
                                if (!JsonUtil.getString(data, "list" + (k + 1)).equals("") && JsonUtil.getString(data, "list" + (k + 1)).length() > 2) {
                                        map.put("list", JsonUtil.getString(data, "list" + (k + 1)));
                                        map.put("type", k + "");
                                        resultList.add(map);
                                }
                        }
                        // Read only when data is non-empty, so otherwise logoBaseUrl keeps its
                        // earlier value.
                        activity.logoBaseUrl = JsonUtil.getString(data, "headUrl");
                }
            }
        } catch (Exception e) {
                e.printStackTrace();
        }
        // resultList stays null when result or data is null or empty, or when parsing throws. It
        // is still handed to the display methods.
        if (refresh) {
        	RecommendActivity.refreshMerchants(activity, resultList);
        } else {
        	if (activity.merchantPage > 1) {
        		RecommendActivity.appendMerchants(activity, resultList);
        	} else {
        		activity.showMerchants(resultList);
        	}
        }
    }
}
