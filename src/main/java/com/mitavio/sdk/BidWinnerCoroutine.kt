/*
 * Runs one bidding round for a CachedAdWorker. It drops stale pending ads, fetches bidding tokens
 * for the hybrid ads, and keeps only the better of the new top bid and the best ad already in
 * loadContext.pendingAds. That list holds pairs of insertion time in milliseconds and ad. Every ad
 * that times out or loses goes to owner.notifyInner.
 */
package com.mitavio.sdk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class BidWinnerCoroutine(
    private val owner: CachedAdWorker<*>,
    private val context: Context
) {

    /** Runs [run] in [scope]; the caller keeps the job (CachedAdWorker.preloadJob). */
    fun start(scope: CoroutineScope): Deferred<Unit> = scope.async { run() }

    suspend fun run() {
        // Without hybrid ads the round stops here, so even stale entries stay in the list.
        if (owner.hybridAds.isEmpty()) return
        val list = owner.loadContext.pendingAds
        // 移除缓存超过 10 分钟的候选广告
        val timedOutCandidates = list.filter {
            System.currentTimeMillis() - it.first > 600000L
        }
        timedOutCandidates.forEach {
            // notifyInner, with no loss reason here, runs only if this call actually removed the
            // entry.
            if (owner.loadContext.pendingAds.remove(it)) {
                owner.notifyInner(it.second, null)
            }
        }
        val result = BidRequestBuilder.loadBiddingTokens(context, owner.hybridAds)
        // The first result counts as the winner, and each later one loses.
        val losers = result.drop(1)
        losers.forEach { owner.notifyInner(it,LossReason.LOST_TO_HIGHER_BIDDER) }
        val highestBid = result.firstOrNull()
        if (highestBid != null) {
            val inner = owner.loadContext
            // An ad with no source counts as revenue 0.0.
            val existingAd = inner.pendingAds.maxByOrNull { it.second.source?.revenue ?: 0.0 }?.second
            if (existingAd != null) {
                val existingRevenue = existingAd.source?.revenue ?: 0.0
                val newRevenue = highestBid.source?.revenue ?: 0.0
                // The comparison is strict, so an existing 1.2 keeps its place against a new 1.2,
                // while a new 1.5 replaces it.
                if (newRevenue > existingRevenue) {
                    inner.pendingAds.add(System.currentTimeMillis() to highestBid)
                    highestBid.source?.let {
                        CachedAdWorker.reportLoadResult(owner, highestBid.unitId,it.hashCode().toString(),it.revenue)
                    }
                    // 从竞价缓存中移除被替换的广告
                    val cache = EmptyAdapter2.INSTANCE
                    synchronized(cache) {
                        cache.records.remove(
                            PlacementEcpmRecord(owner.placement.bidType, existingAd.unitId, owner.placementId, 0.0, "")
                        )
                    }
                    // removeIf drops every pending pair that holds the replaced ad.
                    inner.pendingAds.removeIf { it.second == existingAd }
                    owner.notifyInner(existingAd,LossReason.LOST_TO_HIGHER_BIDDER)
                } else {
                    owner.notifyInner(highestBid,LossReason.LOST_TO_HIGHER_BIDDER)
                }
            } else {
                inner.pendingAds.add(System.currentTimeMillis() to highestBid)
                highestBid.source?.let {
                    CachedAdWorker.reportLoadResult(owner, highestBid.unitId,it.hashCode().toString(),it.revenue)
                }
            }
        }
    }
}
