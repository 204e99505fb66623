/*
 * Posts the text through WeiboSignIn on a new thread and reports 0 when it returns or 2 on a
 * RuntimeException; the listener runs on that thread, not the main one.
 */
package com.evriTia.mz.util;

import android.content.Context;

import stubs.social.WeiboSignIn;

/**
 * 分享到新浪微博, 结果在后台线程交给 ShareResultListener
 */
public final class ShareHelper {

	public static void share(Context context, final String text, final ShareResultListener listener) {
		new Thread() {
			@Override
			public void run() {
				try {
					WeiboSignIn.post(text);
					listener.onResult(0);
				} catch (RuntimeException e) {
					listener.onResult(2);
				}
			}
		}.start();
	}
}
