/*
 * Click handler for the store map that reruns the activity's location search on every tap.
 */
package com.evriTia.activity;

import android.view.View;

//重新定位并查询步行路线
final class StoreRecoverClickListener implements View.OnClickListener {

	final ShowStoreMapActivity activity;

	StoreRecoverClickListener(ShowStoreMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startLocationSearch();
	}
}
