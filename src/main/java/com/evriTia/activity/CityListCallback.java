/*
 * Handles the server's city list reply. The "cityList" array in data is parsed into maps keyed
 * areaNo, areaName and enNo, and that raw list is cached in UserSession. The list is then
 * converted with CityActivity.toCityItems, sorted with the activity's comparator and shown. A null
 * result does nothing.
 */
package com.evriTia.activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;
import com.evriTia.mz.util.UserSession;

final class CityListCallback implements MapCallback {
    final CityActivity activity;

    CityListCallback(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HashMap result) {
        if (result != null) {
            List list = null;
            try {
                JSONObject data = (JSONObject) result.get("data");
                String[] keys = new String[] { "areaNo", "areaName",
                        "enNo" };
                list = JsonListParser.parseList(keys,
                        keys, JsonUtil.getArray(data,
                                "cityList"));
            } catch (Exception e) {
            }
            // A parse failure leaves list null, and that null is still saved and converted;
            // sorting is skipped when the converted list is null or empty.
            UserSession.saveCityList(list);
            List cityItems = CityActivity
                    .toCityItems(list);
            if ((cityItems != null) && (cityItems.size() > 0))
                Collections.sort(cityItems, this.activity.comparator);
            this.activity.showList(cityItems);
        }
    }
}
