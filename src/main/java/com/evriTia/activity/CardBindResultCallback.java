/*
 * Reports the outcome of a bind request, where flag "1" in data means success. With cardsLoaded
 * set, success shows a toast and then opens CardCollectionActivity when skipFlag is main_cardbind
 * or exits otherwise. Without cardsLoaded, different toasts are shown for the same two outcomes.
 */
package com.evriTia.activity;

import android.content.Intent;

import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

import java.util.HashMap;

import org.json.JSONObject;

final class CardBindResultCallback implements MapCallback {
	final CardBindActivity activity;

	CardBindResultCallback(CardBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(HashMap result) {
		if (result != null) {
			try {
				JSONObject data = (JSONObject) result.get("data");
				if ("1".equals(JsonUtil.getString(data, "flag"))) {
					if (activity.cardsLoaded) {
						activity.showToast("\u7ED1\u5B9A\u5361\u6210\u529F!");
						// skipFlag must be non-null here, since equals is called on it.
						if (activity.skipFlag.equals("main_cardbind")) {
							ActivityJumper.openActivity(activity,
									new Intent(activity, CardCollectionActivity.class),
									true);
						} else {
							activity.exitActivity();
						}
					} else {
						activity.showToast("\u6E05\u9664\u5361\u888B");
					}
				} else if (activity.cardsLoaded) {
					activity.showToast("\u7ED1\u5B9A\u5361\u5931\u8D25");
				} else {
					activity.showToast("\u6E05\u9664\u5931\u8D25");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
