/*
 * Runs once after the menu layout: it scrolls by the offset the listener computed, then makes the
 * scroll view and both side menus visible.
 */
package com.evriTia.mz.ui;

import android.view.View;

final class MenuScrollRunnable implements Runnable {
	final MenuLayoutListener layoutListener;

	MenuScrollRunnable(MenuLayoutListener listener) {
		layoutListener = listener;
	}

	public final void run() {
		layoutListener.scrollView.scrollView.scrollBy(layoutListener.scrollX, 0);
		layoutListener.scrollView.scrollView.setVisibility(View.VISIBLE);
		layoutListener.scrollView.leftMenu.setVisibility(View.VISIBLE);
		layoutListener.scrollView.rightMenu.setVisibility(View.VISIBLE);
	}
}
