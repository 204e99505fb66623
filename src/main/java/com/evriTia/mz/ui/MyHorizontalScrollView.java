/*
 * Horizontal scroll view whose side-by-side pages move only from code, never from touch. initViews
 * adds the pages hidden and registers a MenuLayoutListener. After the first layout, that listener
 * resizes the pages and posts a runnable that scrolls to the second page and shows this view and
 * both menus. clickRightButton then slides the right menu in or out. init leaves the view
 * invisible, so nothing shows until that runnable runs.
 */
package com.evriTia.mz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.evriTia.mz.util.HttpClientHolder;

public class MyHorizontalScrollView extends HorizontalScrollView {
	View leftMenu;

	View rightMenu;

	private boolean rightMenuOut = false;

	/**
	 * Always this same instance, set in init; MenuLayoutListener and MenuScrollRunnable reach the
	 * view through it.
	 */
	MyHorizontalScrollView scrollView;

	public MyHorizontalScrollView(Context context) {
		super(context);
		init(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Toggles the right menu: the first call scrolls right by a third of the value from
	 * HttpClientHolder.getScreenWidth(), the next scrolls back, e.g. 720 gives 240 px. Returns true
	 * while the menu is out.
	 */
	public boolean clickRightButton() {
		// Hiding the left menu before sliding leaves only the right menu beside the pages.
		this.leftMenu.setVisibility(View.GONE);
		this.rightMenu.setVisibility(View.VISIBLE);
		int screenWidth = HttpClientHolder.getScreenWidth();
		int menuWidth = screenWidth / 3;

		if (!rightMenuOut) {
			this.scrollView.smoothScrollBy(menuWidth, 0);
		} else {
			this.scrollView.smoothScrollBy(-menuWidth, 0);
		}

		rightMenuOut = !rightMenuOut;
		return rightMenuOut;
	}

	void init(Context context) {
		this.setHorizontalFadingEdgeEnabled(false);
		this.setVerticalFadingEdgeEnabled(false);
		scrollView = this;
		scrollView.setVisibility(View.INVISIBLE);
	}

	public void initViews(final View[] views,
			final MenuCallback menuCallback, View leftMenu, View rightMenu) {
		this.leftMenu = leftMenu;
		this.rightMenu = rightMenu;
		// Expects the single child that HorizontalScrollView allows to be a ViewGroup that holds
		// the pages.
		ViewGroup container = (ViewGroup) getChildAt(0);
		for (int i = 0; i < views.length; i++) {
			View view = views[i];
			view.setVisibility(View.INVISIBLE);
			container.addView(view);
		}

		MenuLayoutListener listener = new MenuLayoutListener(this, container,
				views, menuCallback);
		getViewTreeObserver().addOnGlobalLayoutListener(listener);
	}

	/**
	 * Returning false from both touch methods means dragging never scrolls it; only smoothScrollBy
	 * and scrollBy move it.
	 */
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return false;
	}

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
