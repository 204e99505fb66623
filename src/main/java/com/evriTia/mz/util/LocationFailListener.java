/*
 * No-argument callback, so it carries no reason for the failure.
 */
package com.evriTia.mz.util;

/**
 * 定位结束(每次定位结果之前), 或定位失败
 */
public interface LocationFailListener {
	void onFail();
}
