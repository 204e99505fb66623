/*
 * Parses one page of the collect list reply into maps of business fields. The result is passed to
 * the activity as a refresh, an appended page or a first page.
 */
package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class CollectDataCallback implements MapCallback {
    final CollectActivity activity;
    /**
     * True when the request came from a refresh, which replaces the list whatever pageNum is.
     */
    private final boolean refresh;

    CollectDataCallback(CollectActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onResult(HashMap result) {
        List list = null;
        if (result != null)
            try {
                JSONObject data = (JSONObject) result.get("data");
                // The list is parsed only when data has a non-empty headUrl and a businessList.
                // Otherwise list stays null and the activity's headUrl keeps its previous value.
                if ((data != null)
                        && (data.get("headUrl") != null)
                        && (!data.get("headUrl").toString()
                                .equalsIgnoreCase(""))
                        && (data.get("businessList") != null)) {
                    String[] keys = new String[] { "id", "name",
                            "type", "address", "phoneno", "logo",
                            "introduction", "discount", "typekeywords",
                            "longitude1", "latitude1", "distance",
                            "provinceName", "cityName", "cityNo", "provinceNo",
                            "keywords", "createTime", "cardtype", "typeName" };
                    list = JsonListParser.parseList(keys,
                            keys,
                            JsonUtil.getArray(data, "businessList"));
                    this.activity.headUrl = JsonUtil.getString(data,
                            "headUrl");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        // This routing runs even when result is null or parsing failed, so the activity always
        // gets a call, possibly with a null list.
        if (refresh)
            activity.refreshList(list);
        else if (activity.pageNum > 1)
            activity.appendList(list);
        else
            activity.showList(list);
    }
}
