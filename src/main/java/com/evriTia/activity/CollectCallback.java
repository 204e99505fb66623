/*
 * Handles the server reply to a collect request for a store, setting the collect icon and the
 * activity's loaded flag from data.flag.
 */
package com.evriTia.activity;

import android.widget.Toast;

import com.evriTia.mz.R;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class CollectCallback implements MapCallback {

    public void onResult(final HashMap result) {
        if (result != null) {
            final JSONObject data = (JSONObject) result.get("data");
            final String flag = JsonUtil.getString(data, "flag");
            // Flag "1" shows the collected icon and sets loaded to false, which
            // FavoriteClickListener reads to open a dialog on the next tap instead of collecting
            // again; any other value restores the uncollected icon and loaded true.
            if ("1".equals(flag)) {
                activity.collectImage.setImageResource(R.drawable.store_detail_collect);
                activity.loaded = false;
                // 收藏成功
                Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
            } else {
                activity.collectImage.setImageResource(R.drawable.store_detail_uncollect);
                activity.loaded = true;
            }
        }
    }

    CollectCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

    final StoreDetailActivity activity;

}
