/*
 * Runs on ImageLoader's pool, finds or downloads the bitmap for one url, and posts it to the given
 * handler as message 0.
 */
package com.evriTia.mz.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;

/**
 * 加载任务
 */
final class LoadTask implements Callable{
    private String url;
    final ImageLoader asyncImageLoader;
    private Handler handler;

    public LoadTask(ImageLoader asyncImageLoader, Handler handler,
            String url) {
        this.asyncImageLoader = asyncImageLoader;
        this.url = url;
        this.handler = handler;
    }

    @Override
	public final Object call() {
        // Checks bitmapCache first, then imageCache, then downloads. A bitmap found in imageCache
        // or downloaded is put into BitmapCache, and only a downloaded one is saved back to
        // imageCache.
        Bitmap bitmap = asyncImageLoader.bitmapCache.get(url);
        if (null == bitmap) {
            bitmap = asyncImageLoader.imageCache.getBitmap(url);
            if (null == bitmap){
                bitmap = BitmapDownloader.fetchBitmap(url);
                if(null != bitmap){
                    BitmapCache.put(url, bitmap);
                    asyncImageLoader.imageCache.saveBitmap(bitmap, url);
                }
            } else {
                BitmapCache.put(url, bitmap);
            }
        }
        final int handleCode = 0;
        // The message is sent even when every source fails, so the handler then receives a null
        // bitmap.
        Message message = handler.obtainMessage(handleCode, bitmap);
        handler.sendMessage(message);
        return url;
    }
}
