/*
 * Home navigation on the card selection screen: opens MainActivity through ActivityJumper, passing
 * true as its third argument.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

//返回按钮事件监听器
final class MainNavClickListener implements View.OnClickListener {

	final SelectCardActivity activity;
	
	MainNavClickListener(SelectCardActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityJumper.openActivity(activity, new Intent(activity,
				MainActivity.class), true);
	}

}
