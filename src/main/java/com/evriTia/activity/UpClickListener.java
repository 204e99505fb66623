/*
 * Click handler for ShowMapActivity's up control; onClick is empty, so a tap changes nothing.
 */
package com.evriTia.activity;

import android.view.View;

/**
 * ShowMapActivity shows every point of the card list at once, so there is no page to turn.
 */
final class UpClickListener implements View.OnClickListener {

	final ShowMapActivity activity;

	UpClickListener(ShowMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
