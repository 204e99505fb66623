/*
 * Starts QQ sign-in for a result and, when the host forwards onActivityResult, turns a matching
 * result into a TextCallback success or error.
 */
package com.evriTia.mz.util;

import android.app.Activity;
import android.content.Intent;

import stubs.social.QQSignIn;

/**
 * QQ授权: startOAuth 打开QQ登录页, 返回时 handleAuthResult 把QQ用户号交给回调
 */
public final class TencentOAuthHelper {
	public static final String ACTION_SIGN_IN = "stubs.social.QQSignIn";
	public static final int REQUEST_CODE = 11101;

	public static void startOAuth(Activity activity) {
		activity.startActivityForResult(new Intent(ACTION_SIGN_IN), REQUEST_CODE);
	}

	public static void handleAuthResult(int requestCode, int resultCode, Intent data, Activity activity,
			TextCallback callback) {
		// Other request codes are ignored, so a host can forward every result here.
		if (requestCode != REQUEST_CODE) {
			return;
		}
		// Only RESULT_OK asks QQSignIn for an id; a cancel or a null id both report the error.
		String openId = resultCode == Activity.RESULT_OK ? QQSignIn.signIn() : null;
		if (openId != null) {
			callback.onSuccess(openId);
		} else {
			callback.onError("QQ登录失败");
		}
	}
}
