/*
 * Click handler tied to a ShowMapActivity; onClick has an empty body, so clicking its view changes
 * neither the map nor the activity.
 */
package com.evriTia.activity;

import android.view.View;

/**
 * ShowMapActivity shows every point of the card list at once, so there is no page to turn.
 */
final class NextClickListener implements View.OnClickListener {

	final ShowMapActivity activity;

	NextClickListener(ShowMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
