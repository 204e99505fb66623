/*
 * Holds the ShowMapActivity passed to its constructor; onClick returns at once without touching
 * the activity or the clicked view.
 */
package com.evriTia.activity;

import android.view.View;

/**
 * Takes the clicks on the bottom bar so they do not reach the map below it.
 */
final class MapBottomClickListener implements View.OnClickListener {

	final ShowMapActivity activity;

	MapBottomClickListener(ShowMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
