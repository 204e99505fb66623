/*
 * Takes the first pinyin reading of a name's first character from pinyin4j and uppercases its
 * first letter.
 */
package com.evriTia.mz.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 名称的拼音首字母(大写), 用作分组和排序的键; 不是汉字时取该字符本身
 */
public final class PinyinUtil {

	public static String toInitials(String name) {
		// An empty or all-blank name throws StringIndexOutOfBoundsException here.
		char first = name.trim().charAt(0);
		String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(first);
		if (pinyins != null && pinyins.length > 0) {
			first = pinyins[0].charAt(0);
		}
		return String.valueOf(first).toUpperCase();
	}
}
