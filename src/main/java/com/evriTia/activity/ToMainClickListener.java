/*
 * Click listener that opens MainActivity from the registration screen through
 * ActivityJumper.openActivity, passing true as its third argument.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class ToMainClickListener implements View.OnClickListener {
	final RegisterActivity activity;
	
	ToMainClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		ActivityJumper.openActivity(
				activity, 
				new Intent(activity, MainActivity.class), 
				true);
	}
}
