/*
 * Slides the tab cursor under the notice tabs when the ViewPager selects a page, then requests
 * that tab's news on first use. The constructor derives each tab's x offset from the activity's
 * cursorOffset and cursorWidth. onPageSelected builds an animation from the old tabIndex's offset
 * to the new page's offset, stores the new index and starts the animation on the cursor.
 */
package com.evriTia.activity;

import android.view.animation.TranslateAnimation;

/**
 * 资讯中心滑动事件监听器
 */
public final class NoticePageChangeListener
	implements android.support.v4.view.ViewPager.OnPageChangeListener
{

	public NoticePageChangeListener(NoticeActivity noticeactivity)
	{
		activity = noticeactivity;
		// One tab step is the cursor width plus the margin on both sides. An offset of 20 and a
		// width of 60 give 100, 200 and 300 for tabs one to three.
		tabOneOffset = activity.cursorOffset * 2 + activity.cursorWidth;
		tabTwoOffset = 2 * tabOneOffset;
		tabThreeOffset = 3 * tabOneOffset;
	}

	public final void onPageScrollStateChanged(int i)
	{
	}

	public final void onPageScrolled(int i, float f, int j)
	{
	}

	public final void onPageSelected(int i)
	{
		TranslateAnimation translateanimation = null;
		switch(i)
		{
		default:
			break;

		case 0:
			if(activity.tabIndex == 1)
				translateanimation = new TranslateAnimation(tabOneOffset, 0.0F, 0.0F, 0.0F);
			else
			if(activity.tabIndex == 2)
				translateanimation = new TranslateAnimation(tabTwoOffset, 0.0F, 0.0F, 0.0F);
			else
			if(activity.tabIndex == 3)
				translateanimation = new TranslateAnimation(tabThreeOffset, 0.0F, 0.0F, 0.0F);
			break;

		case 1:
			if(activity.tabIndex == 0)
				translateanimation = new TranslateAnimation(activity.cursorOffset, tabOneOffset, 0.0F, 0.0F);
			else
			if(activity.tabIndex == 2)
				translateanimation = new TranslateAnimation(tabTwoOffset, tabOneOffset, 0.0F, 0.0F);
			else
			if(activity.tabIndex == 3)
				translateanimation = new TranslateAnimation(tabThreeOffset, tabOneOffset, 0.0F, 0.0F);
			break;

		case 2:
			if(activity.tabIndex == 0)
				translateanimation = new TranslateAnimation(activity.cursorOffset, tabTwoOffset, 0.0F, 0.0F);
			else
			if(activity.tabIndex == 1)
				translateanimation = new TranslateAnimation(tabOneOffset, tabTwoOffset, 0.0F, 0.0F);
			else
			if(activity.tabIndex == 3)
				translateanimation = new TranslateAnimation(tabThreeOffset, tabTwoOffset, 0.0F, 0.0F);
			break;

		case 3:
			if(activity.tabIndex == 0)
				translateanimation = new TranslateAnimation(activity.cursorOffset, tabThreeOffset, 0.0F, 0.0F);
			else
			if(activity.tabIndex == 1)
				translateanimation = new TranslateAnimation(tabOneOffset, tabThreeOffset, 0.0F, 0.0F);
			else
			if(activity.tabIndex == 2)
				translateanimation = new TranslateAnimation(tabTwoOffset, tabThreeOffset, 0.0F, 0.0F);
			break;
		}
		// The index is stored before the adapter check, so the lookup below uses the newly
		// selected tab.
		activity.tabIndex = i;
		// setFillAfter keeps the cursor at its end position after the 100 ms slide.
		translateanimation.setFillAfter(true);
		translateanimation.setDuration(100L);
		activity.cursor.startAnimation(translateanimation);
		// News is requested only while that tab's adapter slot is null, so returning to a loaded
		// tab sends no request.
		if(activity.adapters[activity.tabIndex] == null)
			NoticeActivity.requestNews(activity, activity.tabIndex);
	}

	final NoticeActivity activity;
	int tabOneOffset;
	int tabThreeOffset;
	int tabTwoOffset;
}
