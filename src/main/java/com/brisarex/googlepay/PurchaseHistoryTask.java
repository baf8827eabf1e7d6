/*
 * A queued request for in-app purchase history. When run, the connection issues the query for
 * updateListener; if retries run out, failPendingRequests answers it with -1 and an empty list.
 */
package com.brisarex.googlepay;

import com.brisarex.googlepay.listener.IOnPurchases;

public class PurchaseHistoryTask implements BillingTask {
    public final IOnPurchases updateListener;

    public PurchaseHistoryTask(IOnPurchases listener) {
        this.updateListener = listener;
    }

    @Override // com.brisarex.googlepay.BillingTask
    public final void run(GooglePayManager.BillingConnection connection) {
        connection.queryPurchaseHistory(this);
    }
}
