/*
 * Work that a BillingConnection queues while disconnected and runs once setup succeeds.
 */
package com.brisarex.googlepay;

public interface BillingTask {
	void run(GooglePayManager.BillingConnection billingConnection);
}
