/*
 * Leaves edit mode in CardCollectionActivity: every card's mark is reset, and the buttons switch
 * back.
 */
package com.evriTia.activity;

import android.view.View;

import java.util.HashMap;
import java.util.List;

final class CardCollectionDoneListener implements android.view.View.OnClickListener {
	final CardCollectionActivity activity;

	CardCollectionDoneListener(CardCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Marks every card "0" and leaves edit mode: unedit hidden, edit and add shown.
		for (HashMap hashmap : (List<HashMap>) activity.cardList) {
			// The maps are changed in place, so the adapter, which uses the same objects, sees the
			// new marks.
			hashmap.put("mark", "0");
		}

		activity.uneditButton.setVisibility(View.GONE);
		activity.editButton.setVisibility(View.VISIBLE);
		activity.addButton.setVisibility(View.VISIBLE);
		// Cached views are cleared so every row redraws with its new mark.
		activity.adapter.notifyDataSetChangedAndClearCachedViews();
		// postInvalidate asks the list to redraw and can be called from any thread.
		activity.listView.postInvalidate();
	}
}
