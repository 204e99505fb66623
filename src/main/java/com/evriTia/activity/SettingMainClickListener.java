/*
 * Home navigation on the settings screen: opens MainActivity through ActivityJumper, passing true
 * as its third argument.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

//主页导航监听器
final class SettingMainClickListener implements View.OnClickListener {

	final SettingActivity activity;
	
	SettingMainClickListener(SettingActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityJumper.openActivity(activity, new Intent(activity,
				MainActivity.class), true);
	}

}
