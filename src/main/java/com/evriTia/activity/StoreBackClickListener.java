/*
 * Typed against MapActivity, so any map screen can use it; a click finishes that activity.
 */
package com.evriTia.activity;

import android.view.View;

import com.baidu.mapapi.MapActivity;

//地图返回按钮事件监听器
final class StoreBackClickListener implements View.OnClickListener {

	final MapActivity activity;

	StoreBackClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
