package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class CardRemoveHandler extends Handler {
	final CardCollectionActivity activity;

	CardRemoveHandler(CardCollectionActivity cardcollectionactivity) {
		activity = cardcollectionactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// The card number sent with the message picks the entry to drop.
		String s = message.getData().getString("cardNo");
		HashMap hashmap = null;
		// Find the entry whose card number matches the message; none matches a card already gone
		for (int i = 0; i < activity.cardList.size(); i++) {
			HashMap item = (HashMap) activity.cardList.get(i);
			if (((String) item.get("cardNo")).equals(s)) {
				hashmap = item;
				hashmap.remove("cardNo");
				break;
			}
		}
		activity.cardList.remove(hashmap);
		// Cached row views are cleared so no row keeps showing the removed card.
		activity.adapter.notifyDataSetChangedAndClearCachedViews();
		activity.listView.postInvalidate();
		// Edit stays disabled while no cards remain.
		if (activity.cardList == null || activity.cardList.size() == 0) {
			activity.editButton.setEnabled(false);
		} else {
			activity.editButton.setEnabled(true);
		}
	}
}
