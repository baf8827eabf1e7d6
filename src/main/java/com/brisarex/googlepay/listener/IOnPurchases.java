package com.brisarex.googlepay.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Result of an owned-purchases (or purchase history) query.
 */
public interface IOnPurchases {
	void onPurchasesQueried(int responseCode, String productType, List<Purchase> purchases);
}
