/*
 * Handles the version-check reply for SettingActivity: a "flag" of "1" opens the update dialog
 * with the data's "url", and anything else shows the up-to-date toast.
 */
package com.evriTia.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

//版本更新信息回调
final class UpdateCheckCallback implements MapCallback {

	final SettingActivity activity;
	private final String level;

	UpdateCheckCallback(SettingActivity activity,String level){
		this.activity=activity;
		this.level=level;
	}

	@Override
	public void onResult(HashMap result) {
		try {
			// A null result shows nothing; a missing "data" entry gives a null flag and so takes
			// the else branch.
			if (result != null) {
				JSONObject data = (JSONObject) result.get("data");
				if ("1".equals(JsonUtil.getString(data, "flag"))) {
					SettingActivity.showUpdateDialog(activity, JsonUtil.getString(data, "url"));
				} else {
					activity.showToast("当前已是最新版本");
				}
			}
		} catch (Exception e) {
		}
	}

}
