package com.evriTia.activity;

import android.view.View;

import java.util.HashMap;
import java.util.List;

final class DeselectAllListener implements android.view.View.OnClickListener {
	final CardCollectionActivity activity;

	DeselectAllListener(CardCollectionActivity cardcollectionactivity) {
		activity = cardcollectionactivity;
	}

	@Override
	public final void onClick(View view) {
		// Marks every card "0" and leaves edit mode: unedit hidden, home and add shown.
		for (HashMap hashmap : (List<HashMap>) activity.cardList) {
			hashmap.put("mark", "0");
		}

		activity.uneditButton.setVisibility(8);
		activity.homeButton.setVisibility(0);
		activity.addButton.setVisibility(0);
		// Cached views are cleared so every row redraws with its new mark.
		activity.adapter.notifyDataSetChangedAndClearCachedViews();
		activity.listView.postInvalidate();
	}
}
