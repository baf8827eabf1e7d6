package com.brisarex.googlepay.listener;

/**
 * Result of restoring purchases.
 */
public interface OnRestoreListener {
	/** A purchase was restored and verified; the argument identifies it (order id / token). */
	void onRestore(String orderIdAccesstoken);

	void onError(int type, String reason);
}
