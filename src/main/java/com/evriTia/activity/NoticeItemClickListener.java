/*
 * Opens NoticeDetailActivity for one banner notice. The row map captured when the page was built
 * supplies title, content, createTime, logo and link, each cast to String.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

import java.util.HashMap;

final class NoticeItemClickListener implements android.view.View.OnClickListener {
    final NoticeListCallback noticeListener;
    private final HashMap notice;

    public void onClick(View view) {
        Intent intent = new Intent(noticeListener.mainActivity.getApplicationContext(), NoticeDetailActivity.class);
        intent.putExtra("skip_flag", "message_detail");
        intent.putExtra("title", (String) notice.get("title"));
        intent.putExtra("content", (String) notice.get("content"));
        intent.putExtra("createTime", (String) notice.get("createTime"));
        intent.putExtra("logo", (String) notice.get("logo"));
        intent.putExtra("link", (String) notice.get("link"));
        // headUrl is read at click time, so it holds whatever NoticeListCallback stored most
        // recently, not the value at the time the page was built.
        intent.putExtra("headUrl", noticeListener.mainActivity.headUrl);
        ActivityJumper.openActivity(noticeListener.mainActivity, intent, false);
    }

    NoticeItemClickListener(NoticeListCallback callback, HashMap row) {
        noticeListener = callback;
        notice = row;
    }
}
