/*
 * Handles the send-code button: reads the phone field, shows a toast when it is empty or fails
 * UserSession.isValidPhone, and otherwise asks RegisterActivity to request a code for that number.
 */
package com.evriTia.activity;

import android.view.View;

import com.evriTia.mz.util.UserSession;

final class SendCodeClickListener implements View.OnClickListener {
	final RegisterActivity activity;
	
	SendCodeClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		String phoneno = activity.phoneInput.getText().toString();
		if ("".equals(phoneno)) {
			activity.showToast("请输入手机号码");
			return;
		}
		boolean pflag = UserSession.isValidPhone(phoneno);
		if (pflag) {
			RegisterActivity.requestCode(activity, phoneno);
		} else {
			activity.showToast("请输入正确手机号");
		}
	}
}
