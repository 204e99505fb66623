/*
 * Turns a server reply listing a store's activities into a list of maps and hands it to
 * StoreDetailActivity. onResult reads the "data" object and parses its "activitydataList" array.
 * It copies "headUrl" into the activity's logoBaseUrl. It then refreshes, appends or first-shows
 * the list depending on the refresh flag and activity.activityPage.
 */
package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class ActivityListCallback implements MapCallback {

    public void onResult(final HashMap result) {
        // Stays null when the result or its data is missing or when parsing throws, and the null
        // is still passed on below, so the screen is updated either way.
        List activityList = null;
        if (result != null) {

            try {
                final JSONObject data = (JSONObject) result.get("data");
                if (data != null) {
                    // Both arrays list the same names in the same order, so each JSON field is
                    // stored under a key of the same name.
                    final String activityFields[] = {"id", "businessname", "logo", "content", "createTime", "startTime", "endTime", "passflag", "title"};
                    final String activityKeys[] = {"id", "businessname", "logo", "content", "createTime", "startTime", "endTime", "passflag", "title"};
                    activityList = JsonListParser.parseList(activityFields, activityKeys, JsonUtil.getArray(data, "activitydataList"));
                    activity.logoBaseUrl = JsonUtil.getString(data, "headUrl");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // refresh takes priority; otherwise a page above 1, e.g. activityPage 3, appends, while
        // page 1 or lower shows the list fresh.
        if (refresh) {
            StoreDetailActivity.refreshActivityList(activity, activityList);
        } else if (activity.activityPage > 1) {
            StoreDetailActivity.appendActivities(activity, activityList);
        } else {
            StoreDetailActivity.showActivityList(activity, activityList);
        }
    }

    ActivityListCallback(final StoreDetailActivity activity, final boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    final StoreDetailActivity activity;
    private final boolean refresh;

}
