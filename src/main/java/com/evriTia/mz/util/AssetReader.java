/*
 * Reads a whole text asset into a String, decoding it with the "UNICODE" charset and copying it
 * through an 8192-char buffer into a StringWriter.
 */
package com.evriTia.mz.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 读取Assets文件类
 */
public final class AssetReader {

	/**
	 * 每次读取的长度
	 */
	private static final int MAX_LENGTH = 8192;

	/**
	 * 读取Assets目录下文本档文件
	 * @param context Context
	 * @param fileName String
	 * @return String
	 */
	public static String readAsset(Context context, String fileName) {
		/**
		 * 字符缓冲区
		 */
		Writer writer = new StringWriter();
		/**
		 * 每次长度
		 */
		char[] perChars = new char[MAX_LENGTH];
		try {
			/**
			 * IO输入流
			 */
			InputStream stream = context.getResources().getAssets()
					.open(fileName);

			/**
			 * BufferedReader
			 */
			Reader reader = new BufferedReader(new InputStreamReader(stream,
					"UNICODE"));
			/**
			 * 记录长度
			 */
			int n = 0;
			// 循环读取
			/**
			 * 是否读取到末尾
			 */
			final int endValue = -1;
			// read reports how many chars it filled, so only that prefix is copied; a 20000-char
			// file typically arrives as 8192, 8192 and 3616.
			while ((n = reader.read(perChars)) != endValue) {
				// 每次读取长度
				writer.write(perChars, 0, n);
			}
			stream.close();
		} catch (IOException e) {
			// An IOException such as a missing asset is only printed, and the method returns
			// whatever was copied before it, which is an empty string if open failed.
			e.printStackTrace();
		}
		return writer.toString();
	}
}
