/*
 * Static helpers that start one activity from another, optionally first copying paired key and
 * value string arrays into the intent as extras.
 */
package com.evriTia.mz.util;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转; finish为true时跳转后关闭当前页面
 */
public final class ActivityJumper {

	public static void openActivity(Activity activity, Intent intent, boolean finish) {
		activity.startActivity(intent);
		if (finish) {
			activity.finish();
		}
	}

	public static void openActivityWithExtras(Activity activity, Intent intent, String[] keys, String[] values,
			boolean finish) {
		// Paired by index: values must be at least as long as keys, or an
		// ArrayIndexOutOfBoundsException is thrown before anything starts.
		for (int i = 0; i < keys.length; i++) {
			intent.putExtra(keys[i], values[i]);
		}
		openActivity(activity, intent, finish);
	}

	public static void openActivityForResultWithExtras(Activity activity, Intent intent, String[] keys,
			String[] values, int requestCode) {
		for (int i = 0; i < keys.length; i++) {
			intent.putExtra(keys[i], values[i]);
		}
		activity.startActivityForResult(intent, requestCode);
	}
}
