/*
 * For any message, moves the banner pager to MainActivity.pageIndex. This lets the background
 * scroll task change pages on this handler's looper thread.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;

final class MainPagerHandler extends Handler {
    final MainActivity mainActivity;

    public void handleMessage(Message message) {
        super.handleMessage(message);
        mainActivity.adPager.setCurrentItem(mainActivity.pageIndex);
    }

    MainPagerHandler(MainActivity activity) {
        super();
        mainActivity = activity;
    }
}
