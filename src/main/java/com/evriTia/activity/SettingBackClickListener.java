/*
 * Back button on the settings screen; it only closes the activity through exitActivity.
 */
package com.evriTia.activity;

import android.view.View;

//返回按钮事件监听器
final class SettingBackClickListener implements View.OnClickListener {

	final SettingActivity activity;
	
	SettingBackClickListener(SettingActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.exitActivity();
	}

}
