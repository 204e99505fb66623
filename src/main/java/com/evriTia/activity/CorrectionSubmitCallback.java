/*
 * Handles the server reply to a store correction report by reading data.flag and toasting the
 * outcome.
 */
package com.evriTia.activity;

import android.app.Dialog;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class CorrectionSubmitCallback implements MapCallback {

        public void onResult(final HashMap result) {
            if (result != null) {
                final JSONObject data = (JSONObject) result.get("data");
                if (data != null) {
                    final String flag = JsonUtil.getString(data, "flag");
                    // Only flag "1" closes the dialog, so after "2" (failure) or "3" (bad
                    // parameters) the user keeps the input and can send it again. Any other value,
                    // or a null result or data, does nothing at all.
                    if ("1".equals(flag)) {
                        dialog.dismiss();
                        activity.showToast("提交成功");
                    } else if ("2".equals(flag)) {
                        activity.showToast("提交失败");
                    } else if ("3".equals(flag)) {
                        activity.showToast("提交参数有误");
                    }
                }
            }
        }

        CorrectionSubmitCallback(final StoreDetailActivity activity, final Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        final StoreDetailActivity activity;
        private final Dialog dialog;

    }
