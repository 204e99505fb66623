/*
 * Cancel button on the card selection screen: closes it without storing any selection.
 */
package com.evriTia.activity;

import android.view.View;

//取消事件监听器
final class CancelClickListener implements View.OnClickListener {

	final SelectCardActivity activity;

	CancelClickListener(SelectCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.exitActivity();
	}
}
