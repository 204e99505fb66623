/*
 * Robolectric shadow that answers false for every intent asked about, so LocalActivityManager
 * treats the app's embedded map screens as ordinary activities.
 */
package com.evriTia;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part under Robolectric: LocalActivityManager (the embedded map screens) asks the SDK
 * sandbox whether an intent is a sandbox activity; no intent of this app is one.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class SdkSandboxAuthorityShadow {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
