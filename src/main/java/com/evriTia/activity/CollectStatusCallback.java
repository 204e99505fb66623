/*
 * Applies a store's collect status from a server reply to the detail screen, using the same flag
 * mapping as CollectCallback but with no toast.
 */
package com.evriTia.activity;

import com.evriTia.mz.R;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class CollectStatusCallback implements MapCallback {

    public void onResult(final HashMap result) {
        if (result != null) {
            final JSONObject data = (JSONObject) result.get("data");
            final String flag = JsonUtil.getString(data, "flag");
            // Flag "1" means collected: loaded becomes false and the collected icon shows; any
            // other value gives loaded true and the uncollected icon, so a later favorite tap
            // sends a collect request.
            if ("1".equals(flag)) {
                activity.loaded = false;
                activity.collectImage.setImageResource(R.drawable.store_detail_collect);
            } else {
                activity.loaded = true;
                activity.collectImage.setImageResource(R.drawable.store_detail_uncollect);
            }
        }
    }

    CollectStatusCallback(final StoreDetailActivity activity) {
        this.activity = activity;
    }

    final StoreDetailActivity activity;

}
