package com.brisarex.googlepay.listener;

/**
 * Hooks the app gives the pay SDK.
 */
public interface AppProvider {
	/** A new purchase is about to start: cached billing state can be dropped. */
	void onInitiatePay();

	/** The billing connection is up. */
	void onEnsureConnect();
}
