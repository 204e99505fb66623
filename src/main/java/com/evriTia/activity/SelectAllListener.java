package com.evriTia.activity;

import android.view.View;

import java.util.HashMap;
import java.util.List;

final class SelectAllListener implements android.view.View.OnClickListener {
	final CardCollectionActivity activity;

	SelectAllListener(CardCollectionActivity cardcollectionactivity) {
		activity = cardcollectionactivity;
	}

	@Override
	public final void onClick(View view) {
		// Marks every card "1" and enters edit mode: add and home hidden, unedit shown.
		for (HashMap hashmap : (List<HashMap>) activity.cardList) {
			hashmap.put("mark", "1");
		}

		activity.addButton.setVisibility(8);
		activity.homeButton.setVisibility(8);
		activity.uneditButton.setVisibility(0);
		// Cached views are cleared so every row redraws with its new mark.
		activity.adapter.notifyDataSetChangedAndClearCachedViews();
		activity.listView.postInvalidate();
	}
}
