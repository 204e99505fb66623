/*
 * Handles the feedback submission reply for SettingActivity: a "flag" of "1" in the data object
 * thanks the user and closes the dialog.
 */
package com.evriTia.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

//意见反馈结果回调
final class SuggestResultCallback implements MapCallback {

	final SettingActivity activity;

	SuggestResultCallback(SettingActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResult(HashMap result) {
		try {
			if (result != null) {
				JSONObject data = (JSONObject) result.get("data");
				// With no "data" entry, as ApiRequestTask returns on a non-20 code, getString
				// yields null and the failure toast shows; a null result shows nothing.
				if ("1".equals(JsonUtil.getString(data, "flag"))) {
					activity.showToast("提交成功，感谢您的反馈！");
					activity.dialog.dismiss();
				} else {
					activity.showToast("提交失败！");
				}
			}
		} catch (Exception e) {
		}
	}

}
