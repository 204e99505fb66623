/*
 * Keeps the selected card names text in step with messages: what 0 appends a name, 1 replaces the
 * text with one name, and 2 removes a name, falling back to all card types when nothing remains.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;

//选择卡种设置已选卡种
final class StoreSelectHandler extends Handler {

	final SelectCardActivity activity;

	StoreSelectHandler(SelectCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 0) {
			activity.cardSelect += (msg.getData().getString("storeNames")+ ";");
			activity.selectedCardText.setText(activity.cardSelect);
		} else if (msg.what == 1) {
			activity.cardSelect = (msg.getData().getString("storeNames") + ";");
			activity.selectedCardText.setText(activity.cardSelect);
		} else if (msg.what == 2) {
			// String.replace removes every occurrence of the name followed by a semicolon.
			activity.cardSelect = activity.cardSelect.replace((msg.getData().getString("storeNames") + ";"), "");
			if (!"".equals(activity.cardSelect))
				activity.selectedCardText.setText(activity.cardSelect);
			else
				activity.selectedCardText.setText("全部卡种");
		}
	}
}
