/*
 * Provides MD5 hex digests and DES encryption and decryption of strings, with its own Base64 codec
 * for the ciphertext. desEncrypt builds a DES key from the key string's bytes, encrypts the
 * content bytes and returns base64Encode of the result. desDecrypt runs base64Decode and the same
 * key construction in reverse. The encoder inserts spaces and the decoder skips whitespace, so the
 * decoder accepts the encoder's output. Both DES methods print exceptions and return a fallback
 * value instead of throwing.
 */
package com.evriTia.mz.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES编码工具类
 */
public final class CryptoUtils {
	/**
	 * Base64字符表
	 */
	private static final char[] BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	/**
	 * 转base64值
	 * @param c
	 * @return
	 */
	private static int base64Value(final char c) {
		// Maps one Base64 character to its 6-bit value: 'A' gives 0, 'a' gives 26, '0' gives 52,
		// '+' 62 and '/' 63. Padding '=' counts as 0 so a padded quartet can still be summed, and
		// any other character throws a RuntimeException.
		if (c >= 'A' && c <= 'Z') {
			return c - 'A';
		} else {
			if (c >= 'a' && c <= 'z') {
				final int letterNum = 26;
				return c - 'a' + letterNum;
			} else {
				if (c >= '0' && c <= '9') {
					final int letterNum = 26;
					return c - '0' + letterNum + letterNum;
				} else {
					switch (c) {
					case '+':
						return 62;
					case '/':
						return 63;
					case '=':
						return 0;
					default:
						throw new RuntimeException("unexpected code: " + c);
					}
				}
			}
		}
	}

	/**
	 * md5
	 * @param text String
	 * @return String
	 */
	public static String md5(String text)
	{
		MessageDigest msgDigest = null;

		try
		{
			msgDigest = MessageDigest.getInstance("MD5");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}

		// Each char is narrowed to its low 8 bits, so the digest equals MD5 of the ISO-8859-1
		// bytes only for characters up to U+00FF; a null text throws NullPointerException here.
		char[] chars = text.toCharArray();
		byte[] bytes = new byte[chars.length];

		for(int i=0; i<chars.length; i++)
		{
			bytes[i] = (byte) chars[i];
		}

		byte[] digest = msgDigest.digest(bytes);

		StringBuffer hexString = new StringBuffer();
		String shaHex = "";
		for (int i = 0; i < digest.length; i++)
		{
			shaHex = Integer.toHexString(digest[i] & 0xFF);

			// Integer.toHexString drops leading zeros, so byte 0x0A comes back as "a" and gets a
			// '0' prefix, keeping the result at 32 lowercase hex digits.
			if (shaHex.length() < 2)
			{
				hexString.append(0);
			}
			hexString.append(shaHex);
		}
		return hexString.toString();
	}

	/**
	 * 字符串加密, 加密失败时返回原文的BASE64编码
	 * @param content String
	 * @param key String
	 * @return String
	 */
	public static String desEncrypt(final String content, final String key) {
		// Both key and content use the platform default charset, and desDecrypt rebuilds the
		// string with that same default, so both ends must share it.
		byte[] pro_key = key.getBytes();
		byte[] input = content.getBytes();
		byte[] output = input;
		
		try {
			// Encoding the key bytes and decoding them again yields the same bytes. DESKeySpec
			// then uses their first 8, so a key string shorter than 8 bytes throws
			// InvalidKeyException.
			String realKey = base64Encode(pro_key);
			Key codeKey = buildDesKey(base64Decode(realKey));
			Cipher codec = Cipher.getInstance("DES");
			codec.init(Cipher.ENCRYPT_MODE, codeKey);
			output = codec.doFinal(input);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			return base64Encode(output);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null; 
	}

	/**
	 * BASE64编码, 每15组后插入一个空格
	 * @param bytes byte[]
	 * @return String
	 */
	public static String base64Encode(final byte[] bytes) {
		int code;
		int i;
		int length = bytes.length;
		final int mutipleValue = 3;
		final int chunkValue = 255;
		final int baseValue = 63;
		final int valueCode = 2;
		final int maxValue = 14;
		final int startCode = 8;
		final int maxNum = 16;
		StringBuffer strbuf = new StringBuffer(
				(length * mutipleValue) / valueCode);
		int lineCount = 0;
		// Each pass packs three bytes into a 24-bit int and emits four 6-bit indices: "Man" (77,
		// 97, 110) becomes indices 19, 22, 5, 46, that is "TWFu". The loop stops when fewer than
		// three bytes remain, leaving i at the first unconsumed byte.
		for (i = 0; i <= bytes.length - mutipleValue; i += mutipleValue) {
			code = ((int) (bytes[i] & chunkValue) << maxNum)
					| ((int) (bytes[i + 1] & chunkValue) << startCode)
					| ((int) (bytes[i + 2] & chunkValue));
			strbuf.append(BASE64_ALPHABET[(code >> 18) & baseValue]);
			strbuf.append(BASE64_ALPHABET[(code >> 12) & baseValue]);
			strbuf.append(BASE64_ALPHABET[(code >> 6) & baseValue]);
			strbuf.append(BASE64_ALPHABET[code & baseValue]);
			// lineCount counts groups since the last space, so a space follows every 15th group,
			// i.e. every 60 output characters; an input of exactly 45 bytes ends with a trailing
			// space.
			if (lineCount >= maxValue) {
				strbuf.append(" ");
				lineCount = 0;
			} else {
				lineCount++;
			}
		}
		// With two leftover bytes, "Ma" gives "TWE="; with one, "M" gives "TQ==". An empty array
		// matches neither case and yields an empty string.
		if (i == bytes.length - valueCode) {
			code = ((int) (bytes[i] & chunkValue) << maxNum)
					| ((int) (bytes[i + 1] & chunkValue) << startCode);
			strbuf.append(BASE64_ALPHABET[(code >> 18) & baseValue]);
			strbuf.append(BASE64_ALPHABET[(code >> 12) & baseValue]);
			strbuf.append(BASE64_ALPHABET[(code >> 6) & baseValue]);
			strbuf.append("=");
		} else if (i == bytes.length - 1) {
			code = ((int) (bytes[i] & chunkValue) << maxNum);
			strbuf.append(BASE64_ALPHABET[(code >> 18) & baseValue]);
			strbuf.append(BASE64_ALPHABET[(code >> 12) & baseValue]);
			strbuf.append("==");
		}

		return strbuf.toString();
	}

	/**
	 * BASE64解码, 跳过空白字符
	 * @param b64str
	 * @param output
	 * @throws IOException
	 */
	private static void base64DecodeTo(final String b64str,
			final OutputStream output) throws IOException {
		int i = 0;
		final int length = b64str.length();
		final int packageCount = 4;
		final int codeFour = 16;
		final int codeThree = 8;
		final int chunkValue = 255;
		while (true) {
			// Whitespace and control characters (anything up to ' ') are skipped only before a
			// quartet. The four characters of a quartet must be contiguous, and a remainder
			// shorter than four throws StringIndexOutOfBoundsException.
			while (i < length && b64str.charAt(i) <= ' ') {
				i++;
			}
			if (i == length) {
				return;
			}
			int v = (base64Value(b64str.charAt(i)) << 18)
					+ (base64Value(b64str.charAt(i + 1)) << 12)
					+ (base64Value(b64str.charAt(i + 2)) << 6)
					+ base64Value(b64str.charAt(i + 3));
			output.write((v >> codeFour) & chunkValue);
			// Padding ends decoding: "TWE=" sums to 0x4D6100, writes 77 and 97, then stops at the
			// '=', ignoring anything after it.
			if (b64str.charAt(i + 2) == '=') {
				return;
			}
			output.write((v >> codeThree) & chunkValue);
			if (b64str.charAt(i + 3) == '=') {
				return;
			}
			output.write(v & chunkValue);
			i += packageCount;
		}
	}

	/**
	 * DES解密
	 * @param content String
	 * @param key String
	 * @return String
	 */
	public static String desDecrypt(final String content, final String key) {
		byte[] pro_key = key.getBytes();
		byte[] input = null;
		byte[] output = null;
		
		try {
			// Any failure, such as non-Base64 or null content, a short key or a ciphertext that
			// does not decrypt, leaves output null, so the method returns an empty string.
			input = base64Decode(content);
			String realKey = base64Encode(pro_key);
			Key codeKey = buildDesKey(base64Decode(realKey));
			Cipher codec = Cipher.getInstance("DES");
			codec.init(Cipher.DECRYPT_MODE, codeKey);
			output = codec.doFinal(input);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String result = "";
		if (null != output) {
			result = new String(output);
		}
		
		return result; 
	}
	
	/**
	 * 生成DES密钥
	 * @param desKey
	 * @return
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 */
	private static Key buildDesKey(final byte[] desKey)
			throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException {
		DESKeySpec des_keyspec = new DESKeySpec(desKey);
		SecretKeyFactory des_keyfactory = SecretKeyFactory.getInstance("DES");
		return (des_keyfactory.generateSecret(des_keyspec));
	}

	/**
	 * Base64解码
	 * @param b64str
	 * @return
	 */
	private static byte[] base64Decode(final String b64str) {
		byte[] bytes;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			base64DecodeTo(b64str, output);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		bytes = output.toByteArray();
		try {
			output.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: " + e.toString());
		}
		return bytes;
	}
}
