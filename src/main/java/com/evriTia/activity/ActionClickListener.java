package com.evriTia.activity;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	final RegisterActivity activity;
	
	ActionClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Leaves the registration screen through the activity's own exit routine.
	 */
	public void onClick(View v) {
		activity.exitActivity();
	}
}
