/*
 * Performs a blocking HTTP GET through HttpClientHolder's shared client and wraps the outcome in
 * an ApiResponse made of a status code and the parsed JSON. It checks connectivity first, then
 * appends the map as a query string and executes the call. Each outcome gets its own code: 21
 * offline, 23 protocol error, 22 I/O error, -20 any other exception, 24 non-200 status, 25 when
 * JsonUtil.parseResponse returns null, and 20 with a parsed object.
 */
package com.evriTia.mz.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.Character.UnicodeBlock;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Http请求管理
 */
public final class HttpRequester {
    
	/**
	 * @param netContext
	 * @param urlString
	 * @param hashMap
	 * @return
	 */
	public static ApiResponse request(final Context netContext,
			final String urlString, final HashMap hashMap) {
		ApiResponse response = null;
		ConnectivityManager cm = (ConnectivityManager) netContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isConnected = false;
		if (cm == null) {
			isConnected = false;
		} else {
			// Any interface in the CONNECTED state counts, so one connected network is enough; a
			// null ConnectivityManager or list is treated as offline.
			NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
			if (networkInfo != null) {
				for (NetworkInfo net : networkInfo)
					if (net.getState() == NetworkInfo.State.CONNECTED) {
						isConnected = true;
						break;
					}
			}
		}

		if (!isConnected) {
			// 无网络
			response = new ApiResponse(21, null);
		} else {
			String url = urlString;
			if (null != hashMap) {
				StringBuffer hashBuffer = new StringBuffer();
				// The raw map is read as String to String, so a non-String value throws
				// ClassCastException, which is not caught here. Parameters follow HashMap
				// iteration order, and null values are left out.
				Set<Map.Entry<String, String>> entrys = hashMap.entrySet();
				Iterator<Map.Entry<String, String>> iterator = entrys
						.iterator();
				while (iterator.hasNext()) {
					Entry<String, String> entry = iterator.next();
					try {
						// 处理汉字URL
						if (containsChinese(entry.getValue())) {
							// Values containing characters from the blocks in containsChinese are
							// encoded twice, so '中' is sent as %25E4%25B8%25AD; all other values
							// are encoded once.
							hashBuffer
									.append(entry.getKey())
									.append("=")
									.append(URLEncoder.encode(URLEncoder
											.encode(entry.getValue().toString(),
													"utf-8"), "utf-8")).append(
											"&");
						} else if (null != entry.getValue()) {
							hashBuffer
									.append(entry.getKey())
									.append("=")
									.append(URLEncoder.encode(
											entry.getValue().toString(),
											"utf-8")).append("&");
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				// Drops the trailing '&'. A non-null map with no usable entries still leaves a
				// bare '?' on the URL.
				if (hashBuffer.length() > 0) {
					hashBuffer.deleteCharAt(hashBuffer.length() - 1);
				}
				url = url + "?" + hashBuffer.toString();
			}
			HttpGet request = new HttpGet(url);
			HttpResponse httpResponse = null;
			try {
				httpResponse = HttpClientHolder.getHttpClient().execute(
						request);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				return new ApiResponse(23, null);
			} catch (IOException e) {
				e.printStackTrace();
				return new ApiResponse(22, null);
			} catch (Exception e) {
				e.printStackTrace();
				return new ApiResponse(-20, null);
			}

			if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				// The body of a non-200 response is consumed so its pooled connection is released
				// for reuse.
				EntityUtils.consumeQuietly(httpResponse.getEntity());
				response = new ApiResponse(24,
						null);
			} else {
				JSONObject jsonObject = JsonUtil.parseResponse(httpResponse);
				if (jsonObject == null) {
					response = new ApiResponse(25, jsonObject);
				} else {
					response = new ApiResponse(20, jsonObject);
				}
			}
		}
		return response;
	}
	
	/**
	 * 判断是否有中文
	 * @param str
	 * @return
	 */
	private static boolean containsChinese(String str){
		boolean isChinese = false;
		if(null != str){
			char chars[] = str.toCharArray();
			for(int i=0; i<chars.length; i++){
				UnicodeBlock unicodeBlock = UnicodeBlock.of(chars[i]); 
				// Returns true at the first char from any listed block, so an en dash from general
				// punctuation also counts; null or empty strings give false.
				if(unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
					||unicodeBlock == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
					||unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
					||unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
					||unicodeBlock == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
					||unicodeBlock == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
					||unicodeBlock == UnicodeBlock.GENERAL_PUNCTUATION) { 
					return true;
				}
			}
		}
		return isChinese;
	}
}
