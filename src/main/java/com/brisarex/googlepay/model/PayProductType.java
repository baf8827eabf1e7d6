package com.brisarex.googlepay.model;

/**
 * How a bought product is finished with Google Play: consumable in-app items are consumed, the
 * others are acknowledged.
 */
public enum PayProductType {
	INAPP_CONSUME,
	INAPP_NON_CONSUME,
	SUBS
}
