/*
 * Keeps MainActivity.pageIndex equal to the banner page the user lands on, so
 * BannerAutoScrollTask's next step continues from there. Scroll callbacks are ignored.
 */
package com.evriTia.activity;

import android.support.v4.view.ViewPager;

public final class PagerPageListener implements ViewPager.OnPageChangeListener {
    final MainActivity mainActivity;

    public PagerPageListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        this.mainActivity.pageIndex = i;
    }
}
