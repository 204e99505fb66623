/*
 * Click handler bound to one RegisterActivity; it keeps no other state, and every click makes the
 * same single call on that activity.
 */
package com.evriTia.activity;

import android.view.View;

final class RegisterBackClickListener implements View.OnClickListener {
	final RegisterActivity activity;
	
	RegisterBackClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Leaves the registration screen through the activity's own exit routine.
	 */
	public void onClick(View v) {
		activity.exitActivity();
	}
}
