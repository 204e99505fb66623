/*
 * Shows the feedback dialog for SettingActivity. Each click inflates setting_offer into a new
 * full-screen dialog and hands the text field to the submit listener and the dialog to the cancel
 * listener.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.evriTia.mz.R;

//意见反馈事件监听器
final class SettingOfferClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingOfferClickListener(SettingActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// Stored on the activity, replacing any earlier dialog reference, so the cancel listener
		// below receives this same instance.
		activity.dialog = new Dialog(activity, R.style.dialog_full);
		View view = LayoutInflater.from(activity).inflate(R.layout.setting_offer, null);
		EditText contentInput = (EditText) view.findViewById(R.id.setting_offer_content);
		view.findViewById(R.id.setting_offer_submit).setOnClickListener(new SuggestSubmitClickListener(activity, contentInput));
		view.findViewById(R.id.setting_offer_cancel).setOnClickListener(new DismissClickListener(activity, activity.dialog));
		activity.dialog.setContentView(view);
		activity.dialog.show();
	}

}
