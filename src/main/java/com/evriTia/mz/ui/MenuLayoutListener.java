/*
 * Completes the page setup for MyHorizontalScrollView once the first layout has measured the
 * scroll view.
 */
package com.evriTia.mz.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Runs once after the first layout: unregisters itself, re-adds the views visible at the scroll
 * view's measured size, then posts MenuScrollRunnable.
 */
final class MenuLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	int scrollX;
	ViewGroup container;
	View[] views;
	MenuCallback callback;
	final MyHorizontalScrollView scrollView;

	public MenuLayoutListener(MyHorizontalScrollView scrollView, ViewGroup container,
			View[] views, MenuCallback callback) {
		this.scrollView = scrollView;
		scrollX = 0;
		this.container = container;
		this.views = views;
		this.callback = callback;
	}

	public final void onGlobalLayout() {
		// Removing itself first keeps later layout passes from rebuilding the pages again.
		scrollView.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// Drops the hidden copies added by initViews, which assumes they sit at indexes 0 to
		// views.length - 1 of the container.
		container.removeViewsInLayout(0, views.length);
		int scrollViewWidth = scrollView.scrollView.getMeasuredWidth();
		int scrollViewHeight = scrollView.scrollView.getMeasuredHeight();
		int[] margins = { scrollViewWidth, scrollViewHeight };
		scrollX = 0;
		for (int i = 0; i < views.length; i++) {
			View view = views[i];
			view.setVisibility(View.VISIBLE);
			container.addView(view, margins[0], margins[1]);
			// Only the first page's width is counted, so a 480 px wide scroll view gives scrollX
			// 480 and the start position shows the second page.
			if (i == 0) {
				scrollX += margins[0];
			}
		}
		// Posting defers the scroll until the re-added views have been laid out.
		Handler handler = new Handler();
		handler.post(new MenuScrollRunnable(this));
	}
}
