package com.evriTia.mz.util;

/**
 * 定位结果: code 0 成功, 1 失败; district和city为所在区和城市
 */
public interface LocationResultListener {
	void onLocation(double latitude, double longitude, String address, int code, String district, String city);
}
