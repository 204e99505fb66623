/*
 * Click handler for the About screen that opens MainActivity through ActivityJumper, passing true
 * as its last argument.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class AboutMainListener implements android.view.View.OnClickListener {

	final AboutActivity activity;

	AboutMainListener(AboutActivity about) {
		activity = about;
	}

	@Override
	public final void onClick(View view) {
		ActivityJumper.openActivity(activity,
				new Intent(activity, MainActivity.class),
				true);
	}
}
