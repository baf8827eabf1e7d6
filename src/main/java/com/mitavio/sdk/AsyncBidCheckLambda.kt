/*
 * Runs a bid re-check as a coroutine: the bidder's first ad, if it is a bidding ad, is reloaded at
 * 10% above its best known price or the floor.
 */
package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.math.max

class AsyncBidCheckLambda(
    private val bidder: AdLoaderWorker<*>,
    private val floor: Double
) {
    operator fun invoke(scope: CoroutineScope): Deferred<Boolean> {
        return scope.async {
            val adInfo = bidder.c4Ads.firstOrNull() ?: return@async false
            val target = if (adInfo.isBidding) adInfo else null
            if (target == null) return@async false
            val best = PriceManager.get(target.unitId)
            // No stored price and a floor of 0.5 give 0.5, so 0.55 is asked.
            val basePrice = max(best?.price() ?: 0.01, floor)

            return@async bidder.loadAd(target, basePrice * 1.1, true)
        }
    }

}
