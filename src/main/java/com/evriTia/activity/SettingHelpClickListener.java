/*
 * On every click, opens HelpActivity from SettingActivity through ActivityJumper.openActivity,
 * using a new explicit Intent and the flag false.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

//使用帮助事件监听器
final class SettingHelpClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingHelpClickListener(SettingActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		ActivityJumper.openActivity(activity, new Intent(activity,
				HelpActivity.class), false);
	}

}
