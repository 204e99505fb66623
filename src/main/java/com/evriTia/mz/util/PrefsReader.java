/*
 * Reads one value per call from a named private SharedPreferences file; a missing int reads as 0,
 * the same as a stored 0.
 */
package com.evriTia.mz.util;

import android.content.Context;

/**
 * SharedPreferences读取; 没有保存的字符串读作"NULL"
 */
public final class PrefsReader {

	public static String getPrefString(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "NULL");
	}

	public static int getPrefInt(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, 0);
	}
}
