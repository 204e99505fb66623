/*
 * Single-method callback that hands a result over as a HashMap.
 */
package com.evriTia.mz.util;

import java.util.HashMap;

/**
 * 回调
 */
public interface MapCallback {

	void onResult(HashMap result);
}
