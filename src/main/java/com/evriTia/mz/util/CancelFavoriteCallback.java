/*
 * Handles the reply to a cancel-favourite request: when the reply's "data" object has flag "1", it
 * shows a toast and sends empty message 0 to the handler.
 */
package com.evriTia.mz.util;

import android.os.Handler;
import android.widget.Toast;

import com.evriTia.activity.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

final class CancelFavoriteCallback implements MapCallback
{
    private final BaseActivity activity;
    private final Handler handler;

    CancelFavoriteCallback(BaseActivity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResult(HashMap map)
    {
        // A null map, or any flag other than "1", ends with no toast and no message.
        if(map != null)
        {
            JSONObject data = (JSONObject)map.get("data");
            String resultString = JsonUtil.getString(data, "flag");
            if("1".equals(resultString))
            {
                Toast.makeText(activity, "取消收藏！", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(0);
            }
        }
    }
}
