/*
 * Pager adapter over a list of views that RecommendActivity builds in advance. Each page is the
 * view at its position: it is added to the pager when instantiated and removed when destroyed.
 * Because instantiateItem returns the view itself as the page key, isViewFromObject matches pages
 * by identity. The adapter saves no state and restores none.
 */
package com.evriTia.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 中间区域滚动视图的Adapter
 */
public final class ViewPagerAdapter extends PagerAdapter
{
	final RecommendActivity activity;
    public List views = null;
    
    public ViewPagerAdapter(RecommendActivity activity, List views)
    {
    	this.activity = activity;
        this.views = views;
    }
    
    public final void destroyItem(View container, int position, Object object)
    {
        ((ViewPager)container).removeView((View) views.get(position));
    }
    
    public final void finishUpdate(View container)
    {
    	
    }
    
    public final int getCount()
    {
        // The page count follows the list size, so the list must not change without notifying the
        // adapter.
        return views.size();
    }
    
    public final Object instantiateItem(View container, int position)
    {
    	((ViewPager)container).addView((View) views.get(position), 0);
        return views.get(position);
    }
    
    public final boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
    
    public final void restoreState(Parcelable state, ClassLoader loader)
    {
    	
    }
    
    public final Parcelable saveState()
    {
        return null;
    }
    
    public final void startUpdate(View container)
    {
    	
    }
}
