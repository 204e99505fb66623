/*
 * Each click reads the version name from SettingActivity.getVersionName and passes it, with the
 * activity, to SettingActivity.checkUpdate.
 */
package com.evriTia.activity;

import android.view.View;

//检查更新事件监听器
final class SettingUpdateClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingUpdateClickListener(SettingActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		SettingActivity.checkUpdate(activity, SettingActivity.getVersionName(activity));
	}

}
