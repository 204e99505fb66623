/*
 * Click handler for the map home button: it starts MainActivity and then finishes the map
 * activity, so pressing back afterwards does not return to the map.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.MapActivity;
import com.evriTia.mz.util.ActivityJumper;

//地图主页按钮事件监听器
final class StoreHomeClickListener implements View.OnClickListener {

	final MapActivity activity;

	StoreHomeClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityJumper.openActivity(activity, new Intent(activity, MainActivity.class), true);
	}
}
