/*
 * Disk cache of bitmaps stored as PNG, one file per URL hash under cacheDir; both methods do
 * nothing until SharedImageLoader sets that directory.
 */
package com.evriTia.mz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 磁盘图片缓存, 放在应用的缓存目录
 */
final class ImageCache {
	static File cacheDir = null;

	private File fileOf(String url) {
		// Named by String.hashCode, so two URLs with the same hash share one file; e.g. a hash of
		// 255 gives "img_ff".
		return new File(cacheDir, "img_" + Integer.toHexString(url.hashCode()));
	}

	public final Bitmap getBitmap(String url) {
		if (cacheDir == null || !fileOf(url).exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(fileOf(url).getPath());
	}

	public final void saveBitmap(Bitmap bitmap, String url) {
		if (cacheDir == null) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(fileOf(url));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
