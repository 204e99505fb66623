/*
 * Handles the server reply to a cancel-collect request, following CollectCallback's pattern with
 * the icons and loaded values swapped.
 */
package com.evriTia.activity;

import android.widget.Toast;

import com.evriTia.mz.R;

import java.util.HashMap;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class UncollectCallback implements MapCallback {

    public void onResult(final HashMap result) {
        if (result != null) {
            final JSONObject data = (JSONObject) result.get("data");
            final String flag = JsonUtil.getString(data, "flag");
            // Flag "1" shows the uncollected icon, sets loaded true so the next favorite tap
            // collects again, and shows a toast. Any other value restores the collected icon and
            // loaded false, leaving the store shown as collected.
            if ("1".equals(flag)) {
                activity.collectImage.setImageResource(R.drawable.store_detail_uncollect);
                activity.loaded = true;
                // 取消成功
                Toast.makeText(activity, "取消收藏！", Toast.LENGTH_SHORT).show();
            } else {
                activity.collectImage.setImageResource(R.drawable.store_detail_collect);
                activity.loaded = false;
            }
        }
    }

    UncollectCallback(final StoreDetailActivity activity) {
        this.activity = activity;
    }

    final StoreDetailActivity activity;

}
