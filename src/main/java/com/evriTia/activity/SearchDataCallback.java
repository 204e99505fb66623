/*
 * Receives one page of search results, parses its businessList array into a store list and records
 * headUrl as the activity's logo base URL. It then saves a non-empty keyword through CardIdStore
 * and clears the search box. Finally it hands the list to one SearchActivity method: refresh when
 * reload is set, append when pageNum is past 1, and apply otherwise.
 */
package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.CardIdStore;
import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

@SuppressWarnings("all")
final class SearchDataCallback implements MapCallback {
	final SearchActivity activity;
	private final String keyword;
	private final boolean reload;
	
	SearchDataCallback(SearchActivity activity, String keyword, boolean reload) {
		this.activity = activity;
		this.keyword = keyword;
		this.reload = reload;
	}
	
	@Override
    public final void onResult(HashMap result) {
		// Stays null when the result is null, has no data or parsing throws; the list update below
		// still runs with null.
		List storeList = null;
		if (result != null) {
			try {
				JSONObject data = (JSONObject) result.get("data");
				if (data != null) {
					// The source and target key arrays are identical, so each JSON field keeps its
					// own name in the parsed entries.
					String[] fromName = { "id", "name", "type", 
							"address", "phoneno", "logo", 
							"introduction", "discount", "typekeywords",
							"longitude1", "latitude1", "distance",
							"provinceName", "cityName", "cityNo",
							"provinceNo", "keywords", "createTime",
							"cardtype", "typeName" };
					String[] toName = { "id", "name", "type", 
							"address", "phoneno", "logo", 
							"introduction", "discount", "typekeywords",
							"longitude1", "latitude1", "distance",
							"provinceName", "cityName", "cityNo",
							"provinceNo", "keywords", "createTime",
							"cardtype", "typeName" };
					storeList = JsonListParser.parseList(fromName, toName, JsonUtil.getArray(data, "businessList"));
					
					activity.logoBaseUrl = JsonUtil.getString(data, "headUrl");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (keyword != null && !"".equals(keyword)) {
			CardIdStore.addCards(activity, keyword);
			activity.searchEdit.setText("");
		}
		
		if (reload) {
			SearchActivity.refreshStoreList(activity, storeList);
		} else {
			if (activity.pageNum > 1) {
				SearchActivity.appendStoreList(activity, storeList);
			} else {
				SearchActivity.applyStoreList(activity, storeList);
			}
		}
	}
}
