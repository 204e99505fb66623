/*
 * Pairs keys and values by index; values must be at least as long as keys, and a repeated key
 * keeps its last value.
 */
package com.evriTia.mz.util;

import java.util.HashMap;

/**
 * 接口参数: keys[i] → values[i]
 */
public final class RequestParams {

	public static HashMap build(String[] keys, String[] values) {
		HashMap params = new HashMap();
		for (int i = 0; i < keys.length; i++) {
			params.put(keys[i], values[i]);
		}
		return params;
	}
}
