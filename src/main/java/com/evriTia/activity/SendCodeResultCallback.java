/*
 * Handles the reply to a code request. On flag "1" it shows the pressed background, labels the
 * button with the current countdownSeconds, disables it and starts the countdown that
 * CountdownTask and CountdownHandler then run. Flag "2" shows a failure toast; other flags, null
 * results and exceptions are ignored.
 */
package com.evriTia.activity;

import com.evriTia.mz.R;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class SendCodeResultCallback implements MapCallback {
	final RegisterActivity activity;
	
	SendCodeResultCallback(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(HashMap result) {
		try {
			if (result != null) {
				JSONObject data = (JSONObject) result.get("data");
				String flag = JsonUtil.getString(data, "flag");
				if ("1".equals(flag)) {
					activity.authButton.setBackgroundResource(R.drawable.register_auth_btn_pressed);
					activity.authButton.setText(activity.getResources().getString(R.string.register_auth_btn) 
							+ "(" + activity.countdownSeconds + ")");
					activity.authButton.setEnabled(false);
					RegisterActivity.startCountdown(activity);
				} else if ("2".equals(flag)) {
					activity.showToast("获取验证码失败！");
				}
			}
		} catch (Exception e) {
			
		}
	}
}
