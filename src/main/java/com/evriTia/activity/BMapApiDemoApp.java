/*
 * Creates one Baidu BMapManager when the process starts and initializes it with apiKey and a
 * MapErrorListener, so map pages can share it.
 */
package com.evriTia.activity;

import android.app.Application;

import com.baidu.mapapi.BMapManager;

/**
 * 应用: 持有地图页面共用的百度地图管理器
 */
public class BMapApiDemoApp extends Application {
	public BMapManager mapManager = null;
	/** 百度地图key */
	public String apiKey = "map-api-key";

	@Override
	public void onCreate() {
		super.onCreate();
		mapManager = new BMapManager(this);
		mapManager.init(apiKey, new MapErrorListener());
	}
}
