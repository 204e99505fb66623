/*
 * Null-tolerant readers over org.json: a null object or array, a missing key or a bad index yields
 * null, so lookups can be chained without checks.
 */
package com.evriTia.mz.util;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON读取; 缺少的键或下标返回null
 */
public final class JsonUtil {

	public static JSONObject parseResponse(HttpResponse response) {
		try {
			// Any failure reading or parsing the body yields null instead of an exception.
			return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	public static String getString(JSONObject object, String key) {
		// isNull also catches a JSON null value, which optString would return as the text "null".
		if (object == null || object.isNull(key)) {
			return null;
		}
		return object.optString(key);
	}

	public static JSONArray getArray(JSONObject object, String key) {
		return object == null ? null : object.optJSONArray(key);
	}

	public static JSONObject getObjectAt(JSONArray array, int index) {
		return array == null ? null : array.optJSONObject(index);
	}

	public static String getStringAt(JSONArray array, String key, int index) {
		return getString(getObjectAt(array, index), key);
	}
}
