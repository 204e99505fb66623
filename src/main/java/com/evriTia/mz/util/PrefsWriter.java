/*
 * Writes single values to named private SharedPreferences files with commit, which saves
 * synchronously on the calling thread; PrefsReader reads them back.
 */
package com.evriTia.mz.util;

import android.content.Context;

/**
 * SharedPreferences写入
 */
public final class PrefsWriter {

	public static void putPrefString(Context context, String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/** 写入99, 表示已经看过 */
	public static void putDefaultInt(Context context, String file, String key) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, 99).commit();
	}
}
