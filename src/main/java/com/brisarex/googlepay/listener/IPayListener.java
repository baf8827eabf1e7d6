package com.brisarex.googlepay.listener;

import com.brisarex.googlepay.model.AckGoogleParams;

/**
 * Outcome of one purchase started through a PayTask. The three abstract methods are what a caller
 * implements; the billing code reports through the other names, which forward to them.
 */
public interface IPayListener {
	/** The Play purchase sheet finished with a purchase. */
	void onSuccess();

	/** The purchase could not start or failed: type is the stage or Play code, code the detail. */
	void onError(int type, int code);

	/** The pay server answered: success with the verified purchase, or failure (params may be null). */
	void onPayResult(boolean success, AckGoogleParams params);

	default void onPurchased() {
		onSuccess();
	}

	default void onFailed(int code, int subCode) {
		onError(code, subCode);
	}

	default void onPayFailed(int code, int subCode) {
		onError(code, subCode);
	}

	default void onAckResult(boolean success, AckGoogleParams params) {
		onPayResult(success, params);
	}
}
