/*
 * On every click, opens AboutActivity from SettingActivity through ActivityJumper.openActivity,
 * using a new explicit Intent and the flag false.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

//关于我们事件监听器
final class SettingAboutClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingAboutClickListener(SettingActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		ActivityJumper.openActivity(activity, new Intent(activity,
				AboutActivity.class), false);
	}

}
