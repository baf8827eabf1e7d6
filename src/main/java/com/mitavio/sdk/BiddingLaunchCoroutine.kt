package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.math.max

/**
 * Only the first bid-ready ad is used; if it is not a bidding ad, the job ends without loading.
 */
internal fun CachedAdWorker<*>.launchBidding(scope: CoroutineScope) = scope.async {
    bidReadyAds.firstOrNull()?.let { ad ->
        if (!ad.isBidding) return@async
        // Quote 10% above the higher of the current bid price and the source price.
        val quotePrice = max(queryBidPrice(),
            PriceManager.get(ad.unitId)?.price()?.takeIf { it > 0.0 } ?: 0.01) * 1.1
        loadAd(ad, quotePrice)
    }
}
