/*
 * Shared helpers for the billing code: a main-thread Handler, the cache key for product details,
 * and the check that a purchase's account id names the current user.
 */
package com.brisarex.googlepay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PayUtils {
	/**
	 * Bound to the main looper, so runnables posted here, such as reconnect attempts, run on the
	 * UI thread.
	 */
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Key for GooglePayManager.productDetailsCache; launchPurchaseFlow looks details up with it.
	 */
	public static String buildKey(String productType, String productId) {
		return androidx.camera.core.impl.utils.a_2.p(productType, ":", productId);
	}

	// True when the account id has the form "user=<id>" and <id> is the current user.
	public static boolean isCurrentUser(String obfuscatedAccountId) {
		boolean isUser = false;
		if (TextUtils.isEmpty(obfuscatedAccountId)) {
			return false;
		}
		if (obfuscatedAccountId.startsWith("user=")) {
			String[] parts = obfuscatedAccountId.split("=");
			if (parts.length >= 2) {
				// A non-numeric id leaves 0, which never matches because a current user id of 0 is
				// rejected. Example: "user=42" with current user 42 is true; "user=abc" is false.
				long parsedId = 0L;
				try {
					parsedId = Long.parseLong(parts[1].trim());
				} catch (Throwable e) {
				}
				long compareValue = PaySDK.instance.currentUserId;
				if (compareValue != 0 && compareValue == parsedId) {
					isUser = true;
				}
			}
		}
		return isUser;
	}
}
