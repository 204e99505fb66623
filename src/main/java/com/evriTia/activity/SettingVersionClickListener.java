/*
 * Each click shows a toast reading "当前版本：" followed by the name from
 * SettingActivity.getVersionName.
 */
package com.evriTia.activity;

import android.view.View;

//当前版本事件监听器
final class SettingVersionClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingVersionClickListener(SettingActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.showToast("当前版本：" + SettingActivity.getVersionName(activity));
	}

}
