/*
 * Runs a bid auction over the worker's pending ads. BidRequestBuilder returns bids whose first
 * entry wins, and each loser gets a loss callback. The winner is queued with a timestamp, its
 * revenue is recorded, an expiry check is scheduled and the callback is invoked.
 */
package com.mitavio.sdk

import android.content.Context
import com.mitavio.sdk.api.bean.OMAdInfoInner

suspend fun AdLoaderWorker<*>.bidAuction(context: Context, callback: AdInfoHandler?): OMAdInfoInner? {
    val pending = c11Ads
    // With no pending ads, no tokens are requested and the result is null.
    if (pending.isEmpty()) return null
    val list = BidRequestBuilder.loadBiddingTokens(context, pending)
    // Every bid after the first one lost the auction
    list.drop(1).forEach { loser ->
        loser.source?.callback?.onBidLoss(loser, null, LossReason.LOST_TO_HIGHER_BIDDER)
    }
    val winner = list.firstOrNull()
    if (winner != null) {
        loader.pendingAds.add(System.currentTimeMillis() to winner)
        winner.source?.let { ext ->
            val extId = ext.hashCode().toString()
            val unitId = winner.unitId
            recordOffer(ext.revenue, unitId, extId)
        }
        scheduleExpireCheck()
        callback?.invoke(winner)
    }
    return winner
}
