/*
 * Holds one static reference to the list last passed to setShops, replacing any earlier one.
 */
package com.evriTia.mz.util;

import java.util.List;

/**
 * 最近一次加载的商户列表
 */
public final class ShopCache {
	private static List shops = null;

	public static void setShops(List list) {
		shops = list;
	}
}
