/*
 * Loads the user's bound cards into the card collection screen. It parses cardList from the data
 * object into maps, keeps headUrl, marks each card, and stores the list on the activity. It then
 * sets the edit button and installs a new ShopListAdapter on the list view.
 */
package com.evriTia.activity;

import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class CardCollectionLoadCallback implements MapCallback {
	final CardCollectionActivity activity;

	CardCollectionLoadCallback(CardCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(HashMap result) {
		// A null result changes nothing on screen.
		if (result != null) {
			try {
				JSONObject data = (JSONObject) result.get("data");
				if (data != null) {
					List list = JsonListParser.parseList(new String[] {
							"cardNo", "cardName", "cardLogo", "cardIntro",
							"cardCom", "link", "phone"
					}, new String[] {
							"cardNo", "cardName", "cardLogo", "cardIntro",
							"cardCom", "link", "phone"
					}, JsonUtil.getArray(data, "cardList"));
					// headUrl goes into logoBaseUrl, which the new adapter receives as its logo base.
					activity.logoBaseUrl = JsonUtil.getString(data, "headUrl");
					// Every card starts unmarked ("0"), the same state CardCollectionDoneListener
					// restores.
					for (HashMap row : (List<HashMap>) list) {
						row.put("mark", "0");
					}

					activity.cardList = list;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Edit is enabled only while at least one card exists.
			if (activity.cardList == null || activity.cardList.size() == 0) {
				activity.editButton.setEnabled(false);
			} else {
				activity.editButton.setEnabled(true);
			}
			// The adapter is rebuilt even after a parse failure or missing data, then using
			// whatever cardList the activity already held, along with the constant 3 and the
			// empty-list tip text.
			activity.adapter = new ShopListAdapter(activity,
					((List) (activity.cardList)), 3,
					activity.resultHandler,
					activity.logoBaseUrl,
					"\u6CA1\u6709\u7ED1\u5B9A\u5361\u4FE1\u606F\uFF01");
			activity.listView.setAdapter(activity.adapter);
		}
	}
}
