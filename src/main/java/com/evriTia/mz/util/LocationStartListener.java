/*
 * No-argument callback that LocationHelper passes to its receiver with each request.
 */
package com.evriTia.mz.util;

/**
 * 定位开始
 */
public interface LocationStartListener {
	void onStart();
}
