/*
 * Hashes, with CryptoUtils.md5, the character form of the first signing certificate, falling back
 * to the package name when there is none.
 */
package com.evriTia.mz.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * 应用签名证书的MD5(参数cerNo); 没有签名时用包名
 */
public final class SignatureUtil {

	public static String getSignatureHash(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature[] signatures = info.signatures;
			return CryptoUtils.md5(signatures != null && signatures.length > 0 ? signatures[0].toCharsString()
					: info.packageName);
		} catch (PackageManager.NameNotFoundException e) {
			// A lookup failure falls back to the package name too, so the method never throws
			// NameNotFoundException.
			return CryptoUtils.md5(context.getPackageName());
		}
	}
}
