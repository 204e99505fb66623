/*
 * Serves a fixed list of prebuilt page views to the notice ViewPager. instantiateItem adds the
 * view at position i to the container and returns that view as the page key, and destroyItem
 * removes it again. No paging state is saved or restored.
 */
package com.evriTia.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 资讯中心的Adapter
 */
public final class NoticePagerAdapter extends PagerAdapter
{

	public NoticePagerAdapter(NoticeActivity noticeactivity, List list)
	{
		activity = noticeactivity;
		items = list;
	}

	public final void destroyItem(View view, int i, Object obj)
	{
		((ViewPager)view).removeView((View)items.get(i));
	}

	public final void finishUpdate(View view)
	{
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object instantiateItem(View view, int i)
	{
		((ViewPager)view).addView((View)items.get(i), 0);
		return items.get(i);
	}

	public final boolean isViewFromObject(View view, Object obj)
	{
		// Identity comparison works because each key returned by instantiateItem is the page view
		// itself.
		return view == obj;
	}

	public final void restoreState(Parcelable parcelable, ClassLoader classloader)
	{
	}

	public final Parcelable saveState()
	{
		return null;
	}

	public final void startUpdate(View view)
	{
	}

	public List items;
	final NoticeActivity activity;
}
