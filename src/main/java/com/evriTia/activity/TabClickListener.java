/*
 * Click listener bound to one page index at construction; each click switches RecommendActivity's
 * ViewPager to that page.
 */
package com.evriTia.activity;

import android.view.View;

/**
 * 顶部标签点击事件处理器
 */
public final class TabClickListener implements View.OnClickListener
{
	final RecommendActivity activity;
	private int index;
	
	public TabClickListener(RecommendActivity activity, int index)
	{
		this.activity = activity;
		this.index = 0;
		this.index = index;
	}
	
	public final void onClick(View view)
	{
		// 跳转到相应的标签页
		activity.viewPager.setCurrentItem(this.index);
	}
}
