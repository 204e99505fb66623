/*
 * ShareHelper passes only 0 or 2 to this callback.
 */
package com.evriTia.mz.util;

/**
 * 微博分享结果监听器: 0 成功, 1 io, 2 发送出错, 3 绑定超时
 */
public interface ShareResultListener {
	void onResult(int errorCode);
}
