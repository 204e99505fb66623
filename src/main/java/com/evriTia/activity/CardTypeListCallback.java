/*
 * Handles the card type list reply: parses id, name and flag from data.cardTypeList, lets
 * SelectCardActivity build sort items, sorts them with the activity's comparator, groups them and
 * shows the list.
 */
package com.evriTia.activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

//卡种列表获取成功的响应处理
final class CardTypeListCallback implements MapCallback {

	final SelectCardActivity activity;

	CardTypeListCallback(SelectCardActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onResult(HashMap result) {
		if (result != null) {
			// Stays null if parsing throws, so buildSortItems then receives null; a null or empty
			// item list leaves the screen unchanged.
			List cardData = null;
			try {
				JSONObject data = (JSONObject) result.get("data");
				cardData = JsonListParser.parseList(new String[] { "id",
						"name", "flag" }, new String[] { "id", "name", "flag" },
						JsonUtil.getArray(data, "cardTypeList"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			List<HashMap<String, String>> items = SelectCardActivity.buildSortItems(cardData);
			if (items != null && items.size() > 0) {
				Collections.sort(items, activity.sortComparator);
				activity.cardList = SelectCardActivity.groupBySortKey(items);
				SelectCardActivity.showCardList(activity,activity.cardList);
			}
		}
	}
}
