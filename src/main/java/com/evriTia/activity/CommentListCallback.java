/*
 * Parses a server reply holding a store's comments into a list of maps and passes it to
 * StoreDetailActivity. The fields id, content, level, createTime and username are read from
 * "assdataList" under keys of the same names. A refresh reloads the list, a commentPage above 1
 * appends, and otherwise the list is initialised.
 */
package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class CommentListCallback implements MapCallback {

    public void onResult(final HashMap result) {
        // A null result skips every handler, unlike ActivityListCallback, which still updates the
        // screen.
        if (result != null) {

            // Left null if data is missing or parsing throws; the exception is dropped, and the
            // null still reaches the chosen handler.
            List commentList = null;

            try {
                final JSONObject data = (JSONObject) result.get("data");
                if (data != null) {
                    final String commentFields[] = {"id", "content", "level", "createTime", "username"};
                    final String commentKeys[] = {"id", "content", "level", "createTime", "username"};
                    commentList = JsonListParser.parseList(commentFields,
                            commentKeys, JsonUtil.getArray(data, "assdataList"));
                }
            } catch (final Exception e) {
            }

            if (refresh) {
                StoreDetailActivity.refreshCommentList(activity, commentList);
            } else if (activity.commentPage > 1) {
                StoreDetailActivity.appendComments(activity, commentList);

            } else {
                StoreDetailActivity.initCommentList(activity, commentList);
            }
        }
    }

    CommentListCallback(final StoreDetailActivity activity, final boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    final StoreDetailActivity activity;
    private final boolean refresh;

}
