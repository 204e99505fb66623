/*
 * Draws the guide pager's page indicator. onPageSelected records the current page in guideIndex,
 * and each scroll callback repaints the flag images.
 */
package com.evriTia.activity;

import android.support.v4.view.ViewPager;

import com.evriTia.mz.R;

public final class GuideFlagPageListener implements ViewPager.OnPageChangeListener {
    final MainActivity mainActivity;

    public GuideFlagPageListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // The fixed bound of 4 requires flagImages to hold at least four views. With guideIndex 2,
        // flag 2 gets the selected drawable and flags 0, 1 and 3 get the unselected one.
        for (int index = 0; index < 4; index++) {
            if (mainActivity.guideIndex == index) {
                mainActivity.flagImages[index].setImageResource(R.drawable.guide_flag_select);
            } else {
                mainActivity.flagImages[index].setImageResource(R.drawable.guide_flag_unselect);
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        mainActivity.guideIndex = i;
    }
}
