/*
 * Holds the logged-in user, the chosen city's number and name, and the city list in static fields
 * that every caller shares for the life of the process; several getters return the same field
 * under different names. Only the device number is persisted, in the private "user" preferences,
 * and isValidPhone is a pure check with no state.
 */
package com.evriTia.mz.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.UUID;

/**
 * 本次运行的登录用户、所选城市和城市列表, 以及本机编号
 */
public final class UserSession {
	/**
	 * Null means nobody is logged in; tests reset it with saveUser(null).
	 */
	private static ParamBean user = null;
	private static String cityNo = "";
	private static String cityName = "";
	private static List cityList = null;

	public static ParamBean getUser() {
		return user;
	}

	public static ParamBean getLoginUser() {
		return user;
	}

	public static ParamBean getCurrentUser() {
		return user;
	}

	public static void saveUser(ParamBean bean) {
		user = bean;
	}

	public static String getCityNo() {
		return cityNo;
	}

	public static String getCurrentCity() {
		return cityNo;
	}

	public static void saveCityNo(String no) {
		cityNo = no;
	}

	public static String getCityName() {
		return cityName;
	}

	public static String getLocateName() {
		return cityName;
	}

	public static void saveCityName(String name) {
		cityName = name;
	}

	public static List getCityList() {
		return cityList;
	}

	public static void saveCityList(List list) {
		cityList = list;
	}

	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	/** 本机编号, 第一次使用时生成并保存 */
	public static String getDeviceNo(Context context) {
		SharedPreferences preferences = getPreferences(context);
		String deviceNo = preferences.getString("devNo", null);
		// Only a missing key leads to generation, so the first call stores a random UUID and every
		// later call returns that same string until the app's data is cleared; commit() writes
		// synchronously, so a call made right after already sees it.
		if (deviceNo == null) {
			deviceNo = UUID.randomUUID().toString();
			preferences.edit().putString("devNo", deviceNo).commit();
		}
		return deviceNo;
	}

	/**
	 * Returns the same number as getDeviceNo; tests pass it as the store.facNo that favourites are
	 * kept under.
	 */
	public static String getFacNo(Context context) {
		return getDeviceNo(context);
	}

	/** 手机号或带区号的固定电话 */
	public static boolean isValidPhone(String phone) {
		// Accepts an 11-digit mobile number of 1, a digit 3-9 and nine more digits, or a landline
		// of 0 plus two or three digits, an optional hyphen and 7-8 digits; e.g. "021-64001001"
		// passes, while "12345678901" fails on its second digit.
		return phone != null && phone.matches("^(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})$");
	}
}
