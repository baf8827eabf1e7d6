/*
 * Finds the highest bid among the worker's c4Ads that have no queued instance for the worker's
 * placement. Each remaining ad gets a BidRequestTask, all run concurrently inside coroutineScope;
 * each task registers a JobDelegate in worker.bidJobs, loads an ad through the loader's createAd
 * with a BidEventListener, and suspends until that listener resumes it. collect returns the
 * maximum bid, or 0.0 when nothing was asked.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class BestBidCollector(private val worker: AdLoaderWorker<*>) {

    suspend fun collect(): Double {
        // Only ads that are not already cached for this placement are asked for a bid
        val candidates = ArrayList<OMAdInfoInner>()
        for (ad in worker.c4Ads) {
            var isAvailable = true
            // Ads are matched to queued instances by unitId only.
            for (avail in worker.manager.getAdQueue(worker.placementId)) {
                if (avail.adInfo.unitId == ad.unitId) {
                    isAvailable = false
                    break
                }
            }
            if (isAvailable) candidates.add(ad)
        }

        var highestBid: Double? = null
        val bids = coroutineScope {
            // coroutineScope waits for every task; if one throws, awaitAll rethrows and the other
            // tasks are cancelled.
            candidates.map { ad -> async { BidRequestTask(worker, ad).run() } }.awaitAll()
        }

        for (bid in bids) {
            // Example: bids 0.5, 1.2 and 0.8 leave highestBid at 1.2.
            if (highestBid == null || bid.compareTo(highestBid) > 0) {
                highestBid = bid
            }
        }
        return highestBid ?: 0.0
    }

    class BidRequestTask(
        private val worker: AdLoaderWorker<*>,
        private val ad: OMAdInfoInner
    ) {
        /**
         * nextLong's upper bound is exclusive, so the jitter is 50 to 99 ms.
         */
        suspend fun run(): Double {
            // Random jitter so the bid requests do not start all at once
            delay(Random.nextLong(50, 100))
            // The task returns only once the listener resumes cont with a price.
            return suspendCoroutine { cont ->
                val session = BidSession(ad)
                // Holders for the price, the result code and a completion flag are shared with the
                // listener.
                val bidPrice = Ref.DoubleRef()
                val resultCode = Ref.IntRef()
                val completed = AtomicBoolean(false)

                worker.bidJobs.add(AdLoaderWorker.JobDelegate(ad.unitId))

                val listener = BidEventListener(worker, completed, session, cont, bidPrice, ad, resultCode)
                worker.loader.createAd(ad, -1.0, listener).loadAd()
            }
        }
    }
}
