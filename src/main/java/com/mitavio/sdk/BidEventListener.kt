package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Listener of one bid request of [BestBidCollector]. The collector waits on [continuation], which
 * is resumed exactly once ([completed] guards it): with the bid price when the network answers a
 * bid or the ad loads, with 0.0 when the load fails (no fill). The bid is also kept in [bidPrice]
 * and its status in [resultCode]. As a worker listener, a loaded ad still goes to the cache.
 */
class BidEventListener(
    private val worker: AdLoaderWorker<*>,
    private val completed: AtomicBoolean,
    private val session: BidSession,
    private val continuation: Continuation<Double>,
    private val bidPrice: Ref.DoubleRef,
    private val ad: OMAdInfoInner,
    private val resultCode: Ref.IntRef
) : AdLoaderWorker.LoaderListener(worker) {

    private fun finish(price: Double) {
        if (completed.compareAndSet(false, true)) {
            // The job added for this unit is done either way.
            worker.bidJobs.firstOrNull { it.unitId == ad.unitId }?.let {
                it.completed = true
                it.complete(Unit)
            }
            continuation.resume(price)
        }
    }

    override fun onBidResult(price: Double, code: Int) {
        bidPrice.element = price
        resultCode.element = code
        finish(price)
    }

    override fun onLoadSuccess(ad: AdHolder, info: OMAdInfoInner) {
        super.onLoadSuccess(ad, info)
        if (session.isFor(ad)) {
            finish(if (bidPrice.element > 0.0) bidPrice.element else info.price)
        }
    }

    override fun onLoadFailed(ad: AdHolder, info: OMAdInfoInner, code: Int, message: String) {
        super.onLoadFailed(ad, info, code, message)
        if (session.isFor(ad)) {
            resultCode.element = code
            finish(0.0)
        }
    }
}
