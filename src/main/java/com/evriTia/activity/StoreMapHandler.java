/*
 * Handler tied to one ShowStoreMapActivity and to the looper of the thread that creates it, used
 * to move that activity's map.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 centres the map on the store.
 */
final class StoreMapHandler extends Handler {

	final ShowStoreMapActivity activity;

	StoreMapHandler(ShowStoreMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// mapView is a static field that can be null, so it is checked before use; messages with
		// any other what value are ignored.
		if (msg.what == 0 && ShowStoreMapActivity.mapView != null) {
			ShowStoreMapActivity.mapView.getController().animateTo(activity.storePoint);
		}
	}
}
