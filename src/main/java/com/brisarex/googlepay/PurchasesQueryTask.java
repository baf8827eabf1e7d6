/*
 * A purchases query for one product type that BillingConnection can queue. Run issues it
 * immediately, and results go to purchaseListener.
 */
package com.brisarex.googlepay;

import com.brisarex.googlepay.listener.IOnPurchases;

public class PurchasesQueryTask implements BillingTask {
	public final String productType;
	public final IOnPurchases purchaseListener;

	public PurchasesQueryTask(String productType, IOnPurchases listener, String tag) {
		this.productType = productType;
		this.purchaseListener = listener;
	}

	@Override // com.brisarex.googlepay.BillingTask
	public final void run(GooglePayManager.BillingConnection billingConnection) {
		billingConnection.queryPurchasesNow(this);
	}
}
