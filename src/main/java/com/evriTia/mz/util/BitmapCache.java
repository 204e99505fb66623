/*
 * Process-wide URL-to-bitmap map held by soft references under a lock on the map, so entries can
 * be reclaimed under memory pressure, and get then returns null.
 */
package com.evriTia.mz.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 内存图片缓存, 所有ImageLoader共用
 */
final class BitmapCache {
	/**
	 * Static, so every BitmapCache instance shares these entries.
	 */
	private static final Map<String, SoftReference<Bitmap>> bitmaps = new HashMap<String, SoftReference<Bitmap>>();

	public final Bitmap get(String url) {
		synchronized (bitmaps) {
			SoftReference<Bitmap> reference = bitmaps.get(url);
			return reference == null ? null : reference.get();
		}
	}

	public static void put(String url, Bitmap bitmap) {
		synchronized (bitmaps) {
			bitmaps.put(url, new SoftReference<Bitmap>(bitmap));
		}
	}
}
