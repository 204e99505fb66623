/*
 * Each tab header gets a listener holding its index, and a click moves the notice ViewPager to
 * that page.
 */
package com.evriTia.activity;

import android.view.View;

public final class NoticeTabClickListener
	implements android.view.View.OnClickListener
{

	public NoticeTabClickListener(NoticeActivity activity, int index)
	{
		this.activity = activity;
		this.index = index;
	}

	public final void onClick(View view)
	{
		activity.viewPager.setCurrentItem(index);
	}

	final NoticeActivity activity;
	private int index;
}
