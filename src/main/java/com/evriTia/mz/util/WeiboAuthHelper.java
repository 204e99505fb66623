/*
 * Wraps one sign-in call: login runs it, stores the returned name in the "weibo" preferences and
 * reports the outcome through listeners, getUsername reads that stored name back, and AccessToken
 * only relays the session check.
 */
package com.evriTia.mz.util;

import android.app.Activity;
import android.content.Context;

import stubs.social.WeiboSignIn;

/**
 * 新浪微博授权: 登录后把微博用户名保存在 "weibo" 中
 */
public final class WeiboAuthHelper {

	/** 微博授权令牌 */
	public static final class AccessToken {
		public boolean isSessionValid() {
			return WeiboSignIn.isSessionValid();
		}
	}

	/**
	 * The context is not read; each call returns a new token that asks WeiboSignIn for validity at
	 * the moment of the check.
	 */
	public static AccessToken loadAccessToken(Context context) {
		return new AccessToken();
	}

	public static String getUsername(Context context) {
		return context.getSharedPreferences("weibo", Context.MODE_PRIVATE).getString("username", "");
	}

	/**
	 * 微博登录; 成功时先通知 successListener, 再把用户名交给 nameCallback (可为 null)
	 */
	public static void login(Activity activity, AuthSuccessListener successListener,
			AuthFailListener failListener, TextCallback nameCallback) {
		String name = WeiboSignIn.signIn();
		// A null name is the only failure; nothing is stored then, and neither the success
		// listener nor the name callback runs.
		if (name == null) {
			failListener.onFail();
			return;
		}
		// Saved before any listener runs, so a success listener that calls getUsername already
		// sees the new name.
		activity.getSharedPreferences("weibo", Context.MODE_PRIVATE).edit().putString("username", name).commit();
		successListener.onSuccess();
		if (nameCallback != null) {
			nameCallback.onSuccess(name);
		}
	}
}
