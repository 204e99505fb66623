/*
 * No-argument callback; it passes no token or user data, only the fact that authorization
 * succeeded.
 */
package com.evriTia.mz.util;

/**
 * 第三方授权成功监听器
 */
public interface AuthSuccessListener {
	void onSuccess();
}
