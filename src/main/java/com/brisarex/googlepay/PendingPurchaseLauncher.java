package com.brisarex.googlepay;

import androidx.core.util.Consumer;

import com.android.billingclient.api.ProductDetails;

/**
 * Resumes the purchase a connection parked while it was not ready: once the product's details
 * are known, the pending task's purchase flow opens. Unknown details (null) leave the task parked.
 */
public final class PendingPurchaseLauncher implements Consumer<ProductDetails> {
    private final GooglePayManager.BillingConnection connection;

    public PendingPurchaseLauncher(GooglePayManager.BillingConnection connection) {
        this.connection = connection;
    }

    @Override
    public void accept(ProductDetails details) {
        if (details == null || connection.pendingTask == null) {
            return;
        }
        if (connection.pendingTask.getActivity().isFinishing()) {
            connection.pendingTask = null;
            return;
        }
        GooglePayManager.launchPurchaseFlow(connection.getOuter(), connection.pendingTask, details);
        connection.pendingTask = null;
    }
}
