/*
 * Handles the reply carrying the user's chosen card ids and names. It pairs them into storeNames
 * and storeIds entries, saves them in HttpClientHolder, shows the names and keeps a
 * semicolon-joined copy, then requests stores with the content given at construction. Without a
 * valid pairing it shows all card types and sets the names to all.
 */
package com.evriTia.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.HttpClientHolder;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

//商家列表获取响应处理
final class StoreListResponseHandler implements MapCallback {

	final SearchActivity activity;

	private final String content;

	StoreListResponseHandler(SearchActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onResult(HashMap result) {
		List<HashMap<String, String>> cardList = new ArrayList<HashMap<String, String>>();
		StringBuffer selectedNames = new StringBuffer();
		StringBuffer names = new StringBuffer();
		if (result != null) {
			try {
				JSONObject data = (JSONObject) result.get("data");
				if (data != null) {
					activity.selectedCardIds = JsonUtil.getString(data,
							"cardIds");
					String cardNames = JsonUtil.getString(data, "cardNames");
					// An empty id string leaves the list empty, so the all-card-types branch runs.
					if ("".equals(activity.selectedCardIds)
							|| activity.selectedCardIds.length() == 0) {

					} else {
						String[] idArray = activity.selectedCardIds.split(",");
						String[] nameArray = cardNames.split(",");
						// Ids and names are paired by index only when their counts match; for
						// example "1,2" with "A,B" gives two entries, and a mismatch keeps none.
						if (idArray.length == nameArray.length) {
							for (int i = 0; i < nameArray.length; i++) {
								HashMap<String, String> item = new HashMap<String, String>();
								item.put("storeNames", nameArray[i]);
								item.put("storeIds", idArray[i]);
								names.append(nameArray[i]).append("  ");
								selectedNames.append(nameArray[i]).append(";");
								cardList.add(item);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (cardList.size() > 0) {
				HttpClientHolder.setStoreList(cardList);
				activity.cardTypeText.setText(names.toString());
				activity.selectedStoreNames = selectedNames.toString();
			} else {
				activity.cardTypeText.setText("全部卡种");
				activity.selectedStoreNames = "all";
			}
			// The store request runs for every non-null result, even after a parse failure.
			activity.requestStores(false, content);
		}
	}

}
