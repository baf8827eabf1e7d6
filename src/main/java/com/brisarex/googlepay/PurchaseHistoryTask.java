package com.brisarex.googlepay;

/**
 * Queued billing task that queries one-time purchase history when run.
 */
public class PurchaseHistoryTask implements BillingTask {
    public final androidx.media3.exoplayer.analytics.k updateListener;

    public PurchaseHistoryTask(androidx.media3.exoplayer.analytics.k listener) {
        this.updateListener = listener;
    }

    @Override // com.brisarex.googlepay.BillingTask
    public final void run(GooglePayManager.BillingConnection connection) {
        connection.queryPurchaseHistory(this);
    }
}
