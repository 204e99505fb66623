/*
 * Confirms the card selection: copies the shared city list into a new list, stores it as the store
 * list in HttpClientHolder, sets result code 26 and closes the screen.
 */
package com.evriTia.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.evriTia.mz.util.HttpClientHolder;

//确认选择事件监听器
final class ConfirmSelectClickListener implements View.OnClickListener {

	final SelectCardActivity activity;

	ConfirmSelectClickListener(SelectCardActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View view) {
		List<HashMap<String, String>> storeData = new ArrayList<HashMap<String, String>>();
		// With no city list, the stored store list is empty rather than null.
		if (HttpClientHolder.getCityList() != null
				&& HttpClientHolder.getCityList().size() > 0) {
			for (HashMap<String, String> store : (List<HashMap<String, String>>) HttpClientHolder.getCityList()) {
				storeData.add(store);
			}
		}
		HttpClientHolder.setStoreList(storeData);
		activity.setResult(26);
		activity.exitActivity();
	}

}
