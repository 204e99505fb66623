package com.evriTia.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.GuidePagerAdapter;
import com.evriTia.mz.util.ImageLoader2;
import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one banner page per notice. Auto-paging is set up only when there are at least two
 * notices.
 */
final class NoticeListCallback implements MapCallback {
    private final LayoutInflater inflater;
    final MainActivity mainActivity;

    NoticeListCallback(MainActivity mainactivity, LayoutInflater layoutinflater) {
        mainActivity = mainactivity;
        inflater = layoutinflater;
    }

    public void onResult(HashMap hashmap) {
        List list = null;
        if (hashmap != null) {
            try {
                JSONObject jsonobject = (JSONObject) hashmap.get("data");
                if (jsonobject != null) {
                    // org.json's get throws when "noticeList" is absent. The catch then leaves
                    // list null and skips the headUrl update below.
                    if (jsonobject.get("noticeList") != null) {
                        list = JsonListParser.parseList(new String[]{"id", "title", "content", "logo", "createTime", "link"}, new String[]{"id", "title", "content", "logo", "createTime", "link"}, JsonUtil.getArray(jsonobject, "noticeList"));
                    }
                    mainActivity.headUrl = JsonUtil.getString(jsonobject, "headUrl");
                }else{
                    list = null;
                }
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
        }else {
            list = null;
        }
        // Set even when list is null.
        mainActivity.pendingShops = list;
        if (list != null && list.size() > 0) {
            // one banner page per notice
            for (Object item : list) {
                HashMap hashmap1 = (HashMap) item;
                // Pages are appended to shopList; entries from earlier calls stay.
                View adView = inflater.inflate(R.layout.adview, null);
                ImageView imageview = (ImageView) adView.findViewById(R.id.adViewImg);
                mainActivity.getApplicationContext();
                ImageLoader2.load(imageview,
                        (new StringBuilder(String.valueOf(mainActivity.headUrl))).append((String) hashmap1.get("logo")).toString());
                NoticeItemClickListener noticeitemclicklistener = new NoticeItemClickListener(this, hashmap1);
                imageview.setOnClickListener(noticeitemclicklistener);
                mainActivity.shopList.add(adView);
            }

            // With exactly one notice, the page is shown but does not scroll.
            if (list.size() > 0) {
                mainActivity.guidePagerAdapter = new GuidePagerAdapter(mainActivity.shopList);
                mainActivity.adPager.setAdapter(mainActivity.guidePagerAdapter);
                PagerPageListener pagerpagelistener = new PagerPageListener(mainActivity);
                mainActivity.adPager.setOnPageChangeListener(pagerpagelistener);
                try {
                    mainActivity.adPager.setCurrentItem(0);
                } catch (Exception exception) {
                }
                if (list.size() > 1)
                    MainActivity.startWorkerThread(mainActivity, list.size() - 1);
            }
            return;
        } else {
            return;
        }
    }

}
