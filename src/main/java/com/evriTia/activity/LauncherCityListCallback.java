/*
 * Caches the server's city list at launch. The "cityList" array is parsed into maps keyed areaNo,
 * areaName and enNo and stored with UserSession.saveCityList; nothing is shown.
 */
package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;
import com.evriTia.mz.util.UserSession;

final class LauncherCityListCallback implements MapCallback {
    final LauncherApplication application;

    LauncherCityListCallback(LauncherApplication application) {
        this.application = application;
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
            // A parse failure is swallowed and a null list is saved. A null result skips the save
            // entirely and leaves the stored list untouched.
            UserSession.saveCityList(list);
        }
    }
}
