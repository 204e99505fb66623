/*
 * Feedback submit handler: each click reads the input's current text and passes it, even when
 * empty, to SettingActivity.submitSuggestion.
 */
package com.evriTia.activity;

import android.view.View;
import android.widget.EditText;

//意见反馈提交事件监听器
final class SuggestSubmitClickListener implements View.OnClickListener {

	final SettingActivity activity;
	private final EditText contentInput;

	SuggestSubmitClickListener(SettingActivity activity,EditText contentInput){
		this.activity=activity;
		this.contentInput=contentInput;
	}

	@Override
	public void onClick(View v) {
		SettingActivity.submitSuggestion(activity, contentInput.getText().toString());
	}

}
