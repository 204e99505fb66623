/*
 * Opens the URL and decodes the stream into a Bitmap; data that is not an image also yields null
 * from decodeStream.
 */
package com.evriTia.mz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * 下载图片; 出错返回null
 */
final class BitmapDownloader {

	public static Bitmap fetchBitmap(String url) {
		try {
			InputStream in = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
