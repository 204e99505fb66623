/*
 * Runs an activity inside a LocalActivityManager and returns its window's decor view, so the
 * caller can add that activity's screen to its own layout.
 */
package com.evriTia.mz.util;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.View;

/**
 * 把Activity的界面嵌入当前页面, id为"myActivity"
 */
public final class EmbeddedActivityHelper {

	public static View embedActivityView(Intent intent, LocalActivityManager activityManager) {
		return activityManager.startActivity("myActivity", intent).getDecorView();
	}
}
