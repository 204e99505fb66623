/*
 * No-argument callback, so callers learn only that authorization failed, not why.
 */
package com.evriTia.mz.util;

/**
 * 第三方授权失败监听器
 */
public interface AuthFailListener {
	void onFail();
}
