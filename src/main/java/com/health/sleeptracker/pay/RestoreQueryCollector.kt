package com.health.sleeptracker.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.brisarex.googlepay.GooglePayManager
import com.brisarex.googlepay.PayHttpClient
import com.brisarex.googlepay.listener.IOnPurchases
import com.brisarex.googlepay.model.RestoreParam
import app.billing.callbacks.RestoreCollectConsumer
import java.util.Vector
import java.util.concurrent.atomic.AtomicInteger

/**
 * Gathers the purchases from the [expected] restore queries (owned subscriptions, owned in-app
 * items and optionally the in-app history). When the last one answers, every purchase is sent to
 * the pay server; the verified ones come back to [listener] through RestoreCollectConsumer.
 * A query Play could not answer is an error; with nothing owned the restore listener hears
 * onNoOrder.
 */
class RestoreQueryCollector(
    private val manager: GooglePayManager,
    private val expected: Int,
    private val listener: RepairRestoreListener,
) : IOnPurchases {

    private val answered = AtomicInteger(0)
    private val purchases = ArrayList<Pair<Purchase, String>>()
    @Volatile private var failedCode = BillingClient.BillingResponseCode.OK

    override fun onPurchasesQueried(responseCode: Int, debugMessage: String?, purchases: MutableList<Purchase>?) {
        // debugMessage carries the product type for owned-purchase queries ("inapp" for history).
        val type = if (debugMessage == BillingClient.ProductType.SUBS) BillingClient.ProductType.SUBS
        else BillingClient.ProductType.INAPP
        synchronized(this.purchases) {
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                purchases?.filterNotNull()?.forEach { this.purchases.add(it to type) }
            } else {
                failedCode = responseCode
            }
        }
        if (answered.incrementAndGet() < expected) return
        val found = synchronized(this.purchases) { ArrayList(this.purchases) }
        if (found.isEmpty() && failedCode != BillingClient.BillingResponseCode.OK) {
            listener.onError(failedCode, "google pay query fail")
            return
        }
        if (found.isEmpty()) {
            listener.listener?.onNoOrder()
            return
        }
        val pending = AtomicInteger(found.size)
        val restored = Vector<RestoreParam>()
        found.forEach { (purchase, productType) ->
            val record = manager.buildPurchaseRecord(purchase, 1, productType)
            PayHttpClient.send(record, RestoreCollectConsumer(manager, pending, record, restored, listener))
        }
    }
}
