/*
 * Closes the dialog it was built with when its button is clicked, with no other effect.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;

//未更新事件监听器
final class DismissClickListener implements View.OnClickListener {

	final SettingActivity activity;
	private final Dialog dialog;

	DismissClickListener(SettingActivity settingActivity,Dialog dialog) {
		this.activity=settingActivity;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
