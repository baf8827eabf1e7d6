/*
 * Releases jobs waiting on a cached ad worker and reports bid prices as ad events arrive. For load
 * success or failure, the first job in the worker's notifyJobs list and the first in finalJobs
 * that pass the predicate have their delegates completed; a true bidding state releases only the
 * notifyJobs match. An empty placement event reads the price, waits, reads it again, and passes
 * the result to the TradPlus notifier for that unit as success or failure.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BidAdListener(
    val manager: CachedAdWorker<MediationAd>,
    val predicate: (Any?) -> Boolean,
    val adInfo: OMAdInfoInner
) : CachedAdWorker.AdEventListener(manager) {
    /**
     * Last price read from manager.queryPrice; only a value above zero counts as a successful bid.
     */
    var bidPrice: Double = 0.0

    override fun onBiddingState(biddingState: Boolean) {
        if (biddingState){
            // firstOrNull means each bidding signal releases at most one waiting job.
            val notifyJob = manager.notifyJobs.firstOrNull { job -> predicate(job) }
            notifyJob?.delegate?.complete(Unit)
        }
    }

    override fun onPlacementEvent(event: String, unitId: String) {
        if (event.isNullOrEmpty()) {
            bidPrice = manager.queryPrice(adInfo.unitId, manager.placement.placementName, "")
            // A price already above zero gives a 100 ms wait; zero, a negative value or NaN (since
            // !(x > 0) is true for NaN) gives 3000 ms.
            var delayTime = 100L

            if (!(bidPrice > 0)) {
                delayTime = 3000L
            }
            CoroutineScope(Dispatchers.IO).launch {
                delay(delayTime)
                val notify = manager.tradplusNotifies[unitId]

                // The price is read again after the delay, so the notifier gets the value at that
                // moment rather than the earlier read.
                bidPrice = manager.queryPrice(adInfo.unitId, manager.placement.placementName, "")
                val bidState = bidPrice > 0
                if (bidState){
                    notify?.onC2SSuccess(bidPrice)
                }
                if (!bidState){
                    notify?.onC2SFailed()
                }
            }
        }
    }

    override fun onBidResult(price: Double, result: String) {
        // Only a non-empty result triggers a report, and the passed price is forwarded with it.
        if (!result.isNullOrEmpty()) {
            CachedAdWorker.reportLoadResult(manager, adInfo.unitId, null, price, 10)
        }
    }

    override fun onLoadError(
        adType: MediationAd,
        adInfo: OMAdInfoInner,
        code: Int,
        message: String
    ) {
        super.onLoadError(adType, adInfo, code, message)

        // Both lists are released so that waiters on either one resume whether the load ends in
        // success or in error.
        manager.notifyJobs.firstOrNull { job -> predicate(job) }?.delegate?.complete(Unit)

        manager.finalJobs.firstOrNull { job -> predicate(job) }?.delegate?.complete(Unit)
    }

    override fun onAdClosed(adType: MediationAd, adInfo: OMAdInfoInner) {
        super.onAdClosed(adType, adInfo)
        val loadContext = manager.loadContext

        // A reload follows a close only when bidding is on, the context is ready and the format is
        // 22; it is dispatched on the main thread.
        if (loadContext.isBidding && loadContext.ready) {
            if (adInfo.format == 22) {
                GlobalScope.launch(Dispatchers.Main) {
                    manager.loadContext.dispatchLoad(true)
                }
            }
        }
    }



    override fun onLoadSuccess(adType: MediationAd, adInfo: OMAdInfoInner) {
        super.onLoadSuccess(adType, adInfo)

        manager.notifyJobs.firstOrNull { job -> predicate(job) }?.delegate?.complete(Unit)

        manager.finalJobs.firstOrNull { job -> predicate(job) }?.delegate?.complete(Unit)
    }
}
