/*
 * Reacts to the server reply after a comment is posted, showing one toast per flag value.
 */
package com.evriTia.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class CommentResultCallback implements MapCallback {

    public void onResult(final HashMap result) {

        // Any exception, such as a value under "data" that is not a JSONObject, is swallowed with
        // no message.
        try {
            if (result != null) {
                final JSONObject data = (JSONObject) result.get("data");
                if (data != null) {
                    final String flag = JsonUtil.getString(data, "flag");

                    // Flag "1" is success: the rating bar goes back to 5, the notify box is
                    // cleared, commentPage resets to 1 and comments reload without refresh, so
                    // CommentListCallback takes its first-page branch. "2" reports failure, and
                    // any other value reports a parameter error.
                    if ("1".equalsIgnoreCase(flag)) {
                        activity.showToast("评论成功！");
                        activity.ratingBar.setRating(5);
                        activity.notifyCheck.setChecked(false);
                        activity.commentPage = 1;
                        StoreDetailActivity.loadComments(activity, false);
                    } else if ("2".equalsIgnoreCase(flag)) {
                        activity.showToast("评论失败！");
                    } else {
                        activity.showToast("传递参数失败！");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    CommentResultCallback(final StoreDetailActivity activity) {
        this.activity = activity;
    }

    final StoreDetailActivity activity;

}
