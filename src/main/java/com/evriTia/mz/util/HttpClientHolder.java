/*
 * Creates, once in its static initialiser, the DefaultHttpClient that HttpRequester uses for every
 * request. It also keeps process-wide static values such as store, city and card lists and the
 * screen width for other code to share. The client runs on a ThreadSafeClientConnManager, so
 * several threads can issue requests at once. The plain static fields have no synchronisation, and
 * the last write wins.
 */
package com.evriTia.mz.util;

import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Http管理
 */
public final class HttpClientHolder {
	private static float density = 0;
	private static List storeList = null;
	private static List cityList = null;
	private static int pageTotal = 0;
	private static int screenWidth = 0;
	private static List cardList = null;
	/**
	 * Http
	 */
	private static DefaultHttpClient httpClient = null;
	
	/**
	 * DefaultHttpClient
	 * @return DefaultHttpClient
	 */
	public static DefaultHttpClient getHttpClient() {
		return httpClient;
	}
	
	public static List getCardList() {
		return cardList;
	}

	public static void setCardList(List cardList) {
		HttpClientHolder.cardList = cardList;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static void setScreenWidth(int screenWidth) {
		HttpClientHolder.screenWidth = screenWidth;
	}

	public static void setPageTotal(int pageTotal) {
		HttpClientHolder.pageTotal = pageTotal;
	}

	public static List getStoreList() {
		return storeList;
	}

	public static void setStoreList(List storeList) {
		HttpClientHolder.storeList = storeList;
	}

	public static List getCityList() {
		return cityList;
	}

	public static void setCityList(List cityList) {
		HttpClientHolder.cityList = cityList;
	}

	public static float getDensity() {
		return density;
	}

	
	static {
		// 线程安全的连接池, 超时10秒
		HttpParams params = new BasicHttpParams();
		// Allows up to 100 pooled connections in total. Connecting and waiting for data each give
		// up after 10000 ms, so a stalled server blocks a caller for about ten seconds per phase.
		ConnManagerParams.setMaxTotalConnections(params, 100);
		HttpConnectionParams.setSoTimeout(params, 10000);
		HttpConnectionParams.setConnectionTimeout(params, 10000);

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Only the http scheme on port 80 is registered, so request URLs must use http.
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));

		ClientConnectionManager cm = new ThreadSafeClientConnManager(params,
				schemeRegistry);

		httpClient = new DefaultHttpClient(cm, params);
	}
}
