/*
 * Keeps RecommendActivity's tab cursor and tab labels in step with the ViewPager. When a page is
 * selected, it animates the cursor from the tab being left to the new one and recolours the two
 * tab buttons. It also loads that page's data the first time the page is shown. It reads
 * activity.tabIndex as the previous tab and then overwrites it, so that field must hold the
 * current tab before each selection.
 */
package com.evriTia.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evriTia.mz.R;

/**
 * 标签页切换监听器
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener
{
	final RecommendActivity activity;
	int firstOffset;
	int secondOffset;
	
	public PageChangeListener(RecommendActivity activity)
	{
		this.activity = activity;
		// Cursor x positions per tab: tab 1 is at firstOffset = 2*cursorOffset + cursorWidth, and
		// tab 2 is at twice that. For example, an offset of 20 and a width of 100 give 140 and
		// 280.
		this.firstOffset = 2 * this.activity.cursorOffset + this.activity.cursorWidth;
        this.secondOffset = 2 * this.firstOffset;
	}
	
	/**
	 * 标签被选中时，移动光标并更新标签颜色
	 */
	public final void onPageSelected(int position)
	{
		Animation animation = null;
		
		// 显示光标移动动画
        switch (position)
        {
        case 0:
	        if (activity.tabIndex == 1)
	        {
	        	animation = new TranslateAnimation(firstOffset, 0.0F, 0, 0);
	        }
	        else if (activity.tabIndex == 2)
	        {
	        	animation = new TranslateAnimation(secondOffset, 0.0F, 0, 0);
	        }
	        
	        activity.merchantButton.setTextColor(Color.BLACK);
	        activity.shopCardButton.setTextColor(activity.getResources().getColor(R.color.text_color));
	        
	        // Shop cards are fetched only while the list is still null, so returning to page 0
	        // does not reload them.
	        if (null == activity.shopCards)
	        {
	        	activity.loadShopCards(false);
	        }
            break;
            
        case 1:
	        if (activity.tabIndex == 0)
	        {
	            animation = new TranslateAnimation(activity.cursorOffset, firstOffset, 0, 0);
	        }
	        else if (activity.tabIndex == 2)
	        {
	            animation = new TranslateAnimation(secondOffset, firstOffset, 0, 0);
	        }
	        
	        activity.merchantButton.setTextColor(activity.getResources().getColor(R.color.text_color));
	        activity.shopCardButton.setTextColor(Color.BLACK);
	        
	        if (null == activity.merchants)
	        {
	        	RecommendActivity.loadMerchants(activity, false);
	        }
            break;
        }
        
        // Stored after the switch so the cases above can read the tab being left.
        activity.tabIndex = position;
        animation.setFillAfter(true); // True:图片停在动画结束位置
        // Duration is in milliseconds.
        animation.setDuration(100);
        activity.cursor.startAnimation(animation);
	}
	
	public final void onPageScrollStateChanged(int position)
	{
	}
	
	public final void onPageScrolled(int position, float offset, int offsetPix)
	{
		
	}
}
