/*
 * Turns the notice-list response into banner pages. Notices are parsed into six-field maps and
 * stored on MainActivity with headUrl. Each notice becomes an adview whose image loads from
 * headUrl plus its logo and opens the notice when clicked. The pager then gets a new
 * GuidePagerAdapter over bannerViews and a PagerPageListener.
 */
package com.evriTia.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.GuidePagerAdapter;
import com.evriTia.mz.util.SharedImageLoader;
import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class NoticeListCallback implements MapCallback {
    private final LayoutInflater inflater;
    final MainActivity mainActivity;

    NoticeListCallback(MainActivity activity, LayoutInflater inflater) {
        mainActivity = activity;
        this.inflater = inflater;
    }

    public void onResult(HashMap result) {
        List list = null;
        if (result != null) {
            try {
                JSONObject data = (JSONObject) result.get("data");
                if (data != null) {
                    // JSONObject.get throws JSONException when noticeList is absent. That
                    // exception is caught and logged, which leaves list null and skips the headUrl
                    // update.
                    if (data.get("noticeList") != null) {
                        list = JsonListParser.parseList(new String[]{"id", "title", "content", "logo", "createTime", "link"}, new String[]{"id", "title", "content", "logo", "createTime", "link"}, JsonUtil.getArray(data, "noticeList"));
                    }
                    mainActivity.headUrl = JsonUtil.getString(data, "headUrl");
                }else{
                    list = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            list = null;
        }
        // notices is replaced on every call. It becomes null on a null result, on missing data or
        // after a parse error, and the method then returns without touching the pager.
        mainActivity.notices = list;
        if (list != null && list.size() > 0) {
            // one banner page per notice
            for (Object item : list) {
                HashMap row = (HashMap) item;
                // Pages are appended to bannerViews; entries from earlier calls stay.
                View adView = inflater.inflate(R.layout.adview, null);
                ImageView adImage = (ImageView) adView.findViewById(R.id.adViewImg);
                SharedImageLoader.load(adImage,
                        mainActivity.headUrl + (String) row.get("logo"));
                adImage.setOnClickListener(new NoticeItemClickListener(this, row));
                mainActivity.bannerViews.add(adView);
            }

            // With exactly one notice, the page is shown but does not scroll.
            if (list.size() > 0) {
                mainActivity.guidePagerAdapter = new GuidePagerAdapter(mainActivity.bannerViews);
                mainActivity.adPager.setAdapter(mainActivity.guidePagerAdapter);
                mainActivity.adPager.setOnPageChangeListener(new PagerPageListener(mainActivity));
                try {
                    mainActivity.adPager.setCurrentItem(0);
                } catch (Exception e) {
                }
                // The last index is size minus one, so five notices give 4 and the pages cycle 0
                // through 4.
                if (list.size() > 1)
                    MainActivity.startAutoScroll(mainActivity, list.size() - 1);
            }
            return;
        } else {
            return;
        }
    }

}
