/*
 * Routes bidding and loading events from one worker's ad instances back into its AdWorker. Revenue
 * and status events raise the worker's max price and trigger bid checks and refreshes. onSuccess
 * caches a loaded instance and marks a load pending, and onShow settles the winner and lower
 * bidders. onComplete drops a failed instance from the shared strategy list, then finishes the
 * worker or dispatches the rest.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WorkerEventListener(
    private val worker: AdWorker,
    private val strategies: MutableList<Any>
) : AdInstanceEventListener {

    private var bidCompleted = false

    override fun onTag(s: String?) {}

    /**
     * Only status 4 raises the max price (it is never lowered here) and runs the bid check and
     * refresh.
     */
    override fun onRevenueAndStatus(revenue: Double, status: Int) {
        if (status == 4) {
            if (revenue > worker.maxPrice) {
                worker.maxPrice = revenue
            }
            AdWorker.checkBids(worker)
            worker.refresh()
            bidCompleted = true
        }
    }

    /**
     * The max price and refresh run on every call, but checkBids runs only if no earlier event has
     * set bidCompleted.
     */
    override fun onRevenue(revenue: Double) {
        if (revenue > worker.maxPrice) {
            worker.maxPrice = revenue
        }
        worker.refresh()
        if (!bidCompleted) {
            bidCompleted = true
            AdWorker.checkBids(worker)
        }
    }

    override fun onDetail(s: String?) {}

    override fun onFlagChanged(b: Boolean) {}

    override fun onReady(e: OMAdInfoInner?) {
        val loader = worker.loader
        // A main-thread load is dispatched only while the loader is bidding, ready and has a
        // pending load, and only for format 22; onShow repeats this check.
        if (loader.isBidding && loader.ready) {
            if (loader.pendingLoad && e != null && e.format == 22) {
                GlobalScope.launch(Dispatchers.Main) {
                    worker.loader.dispatchLoad(true)
                }
            }
        }
    }

    override fun onFlag(b: Boolean) {}

    override fun onStrategyReady(ad: BaseAdInstance?) {
        val cache = worker.cache
        if (ad != null) cache.enqueueAd(worker.placementId, ad)
    }

    override fun onStatus(status: Int) {
        if (status == 4) {
            AdWorker.checkBids(worker)
            worker.refresh()
            bidCompleted = true
        }
    }

    override fun onComplete(
        ad: BaseAdInstance?,
        e: OMAdInfoInner?,
        errorCode: Int,
        errorMsg: String?
    ) {
        val currentStrategies: MutableList<Any> = strategies
        try {
            GlobalScope.launch(Dispatchers.Main) {
                StrategyFailCoroutine(
                    worker = worker,
                    strategy = ad,
                    errorCode = errorCode,
                    errorMsg = errorMsg ?: ""
                ).run()
            }
            // A null ad throws here, yet the failure coroutine launched above still runs; the
            // catch then finishes the worker and the format check after the try is skipped.
            val adInfo = ad!!.adInfo
            val adSource = adInfo.source
            adSource?.callback?.onBidLoss(adInfo, null, LossReason.INTERNAL)

            var queueEmpty = false
            // Removal and the empty check happen under one lock, so other code locking the same
            // list cannot change it between them.
            synchronized(currentStrategies) {
                currentStrategies.remove(ad.adInfo)
                queueEmpty = currentStrategies.isEmpty()
            }
            if (queueEmpty) {
                worker.finish()
            } else {
                // Continue processing remaining strategies
                AdWorker.dispatch(
                    worker,
                    currentStrategies,
                    0.0,
                    false,
                    6
                )
            }
            worker.cache.clearExpired()
        } catch (e: Throwable) {
            e.printStackTrace()
            worker.finish()
        }
        // Format 26 refreshes the worker even when the catch path has already finished it.
        if (ad != null && ad.adInfo.format == 26) {
            worker.refresh()
        }
    }

    override fun onShow(strategy: BaseAdInstance?, e: OMAdInfoInner?) {
        val loader = worker.loader
        if (loader.isBidding && loader.ready) {
            if (loader.pendingLoad && e != null && e.format == 22) {
                GlobalScope.launch(Dispatchers.Main) {
                    worker.loader.dispatchLoad(true)
                }
            }
        }
        val winnerResult = strategy?.adInfo ?: return
        val source = winnerResult.source
        source?.callback?.onBidWin(winnerResult)
        // For example, a winner priced 3.0 sends a loss to a bidder at 2.0, but not to one at 3.0
        // or with the winner's unit id; every bidder is cleared either way.
        synchronized(worker.bidders) {
            for (loserStrategy in worker.bidders) {
                val loserResult = loserStrategy.adInfo
                if (loserResult.unitId != winnerResult.unitId &&
                    loserResult.price < winnerResult.price) {
                    val loserSource = loserResult.source
                    loserSource?.callback?.onBidLoss(
                        loserResult,
                        winnerResult,
                        LossReason.LOST_TO_HIGHER_BIDDER
                    )
                }
            }
            worker.bidders.clear()
        }
    }

    override fun onAdInfo(e: OMAdInfoInner?) {}

    override fun onPriceTag(price: Double, errorMsg: String?) {}

    override fun onMessage(errorMsg: String?) {
        // The callback is used once and then dropped, so later messages notify nothing.
        val callback = worker.toponNotify
        callback?.onToponCustomUnReady()
        worker.toponNotify = null
    }

    override fun onCode(errorCode: Int) {}

    override fun onTagPair(s: String?, s2: String?) {}

    override fun onSuccess(result: BaseAdInstance?, e: OMAdInfoInner?) {
        try {
            val cache = worker.cache
            cache.enqueueAd(worker.placementId, result!!)

            val resultAdInfo = result!!.adInfo
            val resultSource = resultAdInfo.source
            // Only instances with a bid source join the bidders that onShow settles.
            if (resultSource != null) {
                worker.bidders.add(result)
            }

            GlobalScope.launch(Dispatchers.Main) {
                NotifyLoadSuccessCoroutine(worker, result).notifyLoadSuccess()
            }

            val loader = worker.loader
            // onReady and onShow require this flag before they dispatch a further load.
            loader.pendingLoad = true

            worker.cache.clearExpired()
            worker.finish()
        } catch (e: Throwable) {
            e.printStackTrace()
            worker.finish()
        }
    }
}
