/*
 * Creates the one ImageLoader on first use, first pointing ImageCache at the first view's cache
 * directory, then hands every request to it.
 */
package com.evriTia.mz.util;

import android.widget.ImageView;

/**
 * 图片加载入口: 所有页面共用一个ImageLoader
 */
public final class SharedImageLoader {
	private static ImageLoader imageLoader = null;

	public static void load(ImageView view, String url) {
		if (imageLoader == null) {
			ImageCache.cacheDir = view.getContext().getCacheDir();
			imageLoader = new ImageLoader();
		}
		imageLoader.display(url, view, null);
	}
}
