/*
 * Immutable pair of the status code and JSON body that HttpRequester returns, both fixed at
 * construction.
 */
package com.evriTia.mz.util;

import org.json.JSONObject;

/**
 * HttpRequester的结果: 20 成功, 21 无网络, 22 IO异常, 23 协议异常, 24 状态码不是200, 25 JSON无法解析, -20 其他异常
 */
public final class ApiResponse {
	private final int code;
	private final JSONObject data;

	public ApiResponse(int code, JSONObject data) {
		this.code = code;
		this.data = data;
	}

	public final int getCode() {
		return code;
	}

	public final JSONObject getData() {
		return data;
	}
}
