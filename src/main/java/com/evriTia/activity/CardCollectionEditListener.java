/*
 * Puts CardCollectionActivity's card list into edit mode, the mirror of
 * CardCollectionDoneListener.
 */
package com.evriTia.activity;

import android.view.View;

import java.util.HashMap;
import java.util.List;

final class CardCollectionEditListener implements android.view.View.OnClickListener {
	final CardCollectionActivity activity;

	CardCollectionEditListener(CardCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Marks every card "1" and enters edit mode: add and edit hidden, unedit shown.
		for (HashMap hashmap : (List<HashMap>) activity.cardList) {
			// Any earlier mark is overwritten, so every card enters edit mode whatever its earlier
			// value.
			hashmap.put("mark", "1");
		}

		activity.addButton.setVisibility(View.GONE);
		activity.editButton.setVisibility(View.GONE);
		activity.uneditButton.setVisibility(View.VISIBLE);
		// Cached views are cleared so every row redraws with its new mark.
		activity.adapter.notifyDataSetChangedAndClearCachedViews();
		// postInvalidate asks the list to redraw and can be called from any thread.
		activity.listView.postInvalidate();
	}
}
