/*
 * Opens SelectCardActivity with the current selected store names as the card_select extra, using
 * 26, the same code ConfirmSelectClickListener sets as its result.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

//选择事件监听器
final class SelectCardClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SelectCardClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,SelectCardActivity.class);
		ActivityJumper.openActivityForResultWithExtras(activity,
				intent, new String[] { "card_select" },
				new String[] { activity.selectedStoreNames }, 26);
	}

}
