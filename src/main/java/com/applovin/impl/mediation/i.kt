package com.applovin.impl.mediation

import com.health.sleeptracker.utils.logDebug
import com.health.sleeptracker.track.EventReport

/**
 * App code the shrinker placed under an SDK name: the follow-up a subscription page posts after a
 * confirmed one-time purchase (product type 2). It reports the purchase (product, price, currency,
 * order) to AppsFlyer. Kind 3 is posted by the sale page (SaleSubscribeActivity), kind 4 by
 * SubscribeActivity; both report the same way. [owner] is the posting page.
 */
class i(
    @JvmField val productId: String?,
    @JvmField val price: String?,
    @JvmField val currency: String?,
    @JvmField val title: String?,
    @JvmField val orderId: String?,
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        logDebug("purchase follow-up kind=$kind product=$productId")
        EventReport.logAppsFlyerEvent(
            "af_purchase",
            "af_content_id" to (productId ?: ""),
            "af_revenue" to (price ?: ""),
            "af_currency" to (currency ?: ""),
            "af_content" to (title ?: ""),
            "af_order_id" to (orderId ?: "")
        )
    }
}
