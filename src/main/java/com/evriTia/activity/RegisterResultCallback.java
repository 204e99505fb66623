/*
 * Handles the server reply to a registration request by reading the flag in the reply's data
 * object and showing a matching toast; flag "1" also closes the activity. A null result, an
 * unknown flag or an exception while reading produces no message.
 */
package com.evriTia.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class RegisterResultCallback implements MapCallback {
	final RegisterActivity activity;
	
	RegisterResultCallback(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(HashMap result) {
		try {
			if (result != null) {
				JSONObject data = (JSONObject) result.get("data");
				String flag = JsonUtil.getString(data, "flag");
				if ("1".equals(flag)) {
					activity.showToast("注册成功！");
					activity.exitActivity();
				} else if ("2".equals(flag)) {
					activity.showToast("注册失败！");
				} else if ("3".equals(flag)) {
					activity.showToast("传递参数错误！");
				} else if ("4".equals(flag)) {
					activity.showToast("该手机号已被注册!");
				} else if ("5".equals(flag)) {
					activity.showToast("验证码错误！");
				}
			}
		} catch (Exception e) {
			
		}
	}
}
