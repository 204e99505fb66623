/*
 * Loads images into views asynchronously. display tags the view with its url, or with an ImageTag
 * holding the url and callback, and serves a bitmapCache hit at once. On a miss it records the
 * view in pendingViews and submits a LoadTask to a pool sized at 5 threads per processor. The task
 * reports through an ImageHandler created on the calling thread, which updates the view and
 * removes it from pendingViews. reloadPending resubmits loads for every view still pending.
 */
package com.evriTia.mz.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
	/**
	 * 线程数
	 */
	private int threadCount = 5;
	/**
	 * 线程池
	 */
	private ExecutorService executorService = Executors
			.newFixedThreadPool(threadCount
					* Runtime.getRuntime().availableProcessors());
	/**
	 * BitmapCache
	 */
	BitmapCache bitmapCache = new BitmapCache();
	/**
	 * ImageCache
	 */
	ImageCache imageCache = new ImageCache();

	/**
	 * ImageTag
	 */
	private ImageTag imageTag = new ImageTag();

	/**
	 * 等待加载图片的View
	 */
	Map pendingViews = new HashMap();

	/**
	 * 加载
	 */
	public void reloadPending() {
		if (null != pendingViews) {
			// Each pending view is reloaded with the url in its current tag, not the one it was
			// queued with.
			synchronized (pendingViews) {
				Collection entrySet = pendingViews.values();
				Iterator it = entrySet.iterator();
				while (it.hasNext()) {
					View view = (View) it.next();
					if (null != view) {
						Object tag = view.getTag();
						String tagUrl = tag instanceof ImageTag ? ((ImageTag) tag)
								.getUrl() : (String) tag;
						if (!TextUtils.isEmpty(tagUrl)) {
							// 加载
							executorService.submit(new LoadTask(this,
									new ImageHandler(this,
											tagUrl,
											view), tagUrl));
						}
					}
				}
			}
		}
	}

	/**
	 * 显示
	 * 
	 * @param url
	 * @param v
	 * @param callback
	 */
	public void display(final String url, final View v,
			final ImageCallback callback) {
		// 判断输入
		if (null != v && !TextUtils.isEmpty(url)) {
			if (null != callback) {
				// 自定义回调,承载image
				imageTag = new ImageTag();
				imageTag.setCallback(callback);
				imageTag.setUrl(url);
				v.setTag(imageTag);
			} else {
				// 默认回调,承载url
				v.setTag(url);
			}
			// 缓存中是否存在
			Bitmap bitmap = bitmapCache.get(url);
			if (null != bitmap) {// 在缓存中查找图片成功
				if (null != callback) {
					callback.onLoaded(bitmap);
				} else {
					if (v instanceof ImageView) {
						((ImageView) v).setImageBitmap(bitmap);
					}
				}
			} else {// 在缓存中没有找图片,自动加载
				if (null != pendingViews) {
					synchronized (pendingViews) {
						int viewHashCode = v.hashCode();
						// pendingViews is keyed by the view's hashCode as a decimal string, so
						// each view is stored once, yet every call still submits a new LoadTask.
						if (!pendingViews.containsKey(Integer
								.toString(viewHashCode))) {
							pendingViews.put(Integer.toString(viewHashCode),
									v);
						}
						executorService.submit(new LoadTask(this,
								new ImageHandler(this, url, v), url));
					}
				}
			}
		}
	}
}
