/*
 * On each click, pans the shared static map view of ShowMapActivity back to the activity's
 * centerPoint with an animation.
 */
package com.evriTia.activity;

import android.view.View;

//地图回到当前位置
final class RecoverClickListener implements View.OnClickListener {

	final ShowMapActivity activity;

	RecoverClickListener(ShowMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShowMapActivity.mapView.getController().animateTo(activity.centerPoint);
	}
}
