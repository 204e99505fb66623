/*
 * AsyncTask that sends params[0] through HttpRequester to one URL, optionally inside the
 * activity's progress dialog, and gives a result map to the MapCallback on the main thread.
 */
package com.evriTia.mz.util;

import android.os.AsyncTask;

import com.evriTia.activity.BaseActivity;

import java.util.HashMap;

/**
 * 异步接口请求: 成功(20)时把返回的"data"对象放在结果的"data"下, 交给MapCallback
 */
public class ApiRequestTask extends AsyncTask<HashMap, Void, HashMap> {
	private final BaseActivity activity;
	private final String url;
	private final MapCallback callback;
	private final boolean showProgress;

	public ApiRequestTask(BaseActivity activity, String url, MapCallback callback, boolean showProgress) {
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.showProgress = showProgress;
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			activity.showProgress("", "加载中...", true);
		}
	}

	@Override
	protected HashMap doInBackground(HashMap... params) {
		ApiResponse response = HttpRequester.request(activity, url, params[0]);
		// Any code but 20 returns an empty map, never null, so callbacks find no "data" key.
		HashMap result = new HashMap();
		if (response.getCode() == 20) {
			// The nested "data" object; it is null when the response lacks one.
			result.put("data", response.getData().optJSONObject("data"));
		}
		return result;
	}

	@Override
	protected void onPostExecute(HashMap result) {
		if (showProgress) {
			activity.dismissProgress();
		}
		callback.onResult(result);
	}
}
