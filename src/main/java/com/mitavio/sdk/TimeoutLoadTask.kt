/*
 * Watches one load round for an ad unit and fires CachedAdWorker.reportC2S at most once: after 5
 * seconds, on a bid failure, or when the pending count drops to zero, whichever comes first. The
 * finished flag decides which path wins. Load results also complete the owner's completion and
 * load jobs whose request id matches the ad's unit id.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimeoutLoadTask(
    private val owner: CachedAdWorker<BaseAdInstance>,
    private val ctx: OMAdInfoInner,
    private val code: String
) : CachedAdWorker.AdEventListener(owner) {

    private var pendingCount = 0
    private val finished = AtomicBoolean(false)
    /**
     * Starts at construction, so the 5-second window opens when the task is created.
     */
    private val timeoutJob = CoroutineScope(Dispatchers.IO).launch {
        delay(5000L)
        if (!finished.getAndSet(true)) {
            CachedAdWorker.reportC2S(owner, ctx, code)
        }
    }

    override fun onReadyChanged(status: Boolean) {
        if (status) {
            owner.completionJobs.find { request -> request.requestId == ctx.unitId }?.complete(Unit)
        }
    }

    override fun onBidFailed(price: Double, status: Int) {
        // Reports C2S at once, whatever the pending count, and always reports the load result with
        // code 10.
        if (status < 100) {
            pendingCount--
            val finishedBefore = finished.getAndSet(true)
            if (!finishedBefore) {
                timeoutJob.cancel()
                CachedAdWorker.reportC2S(owner, ctx, code)
            }
            CachedAdWorker.reportLoadResult(owner, ctx.unitId, null, price, 10)
        }
    }

    override fun onStatusChanged(status: Int) {
        if (status < 100) {
            // onRetry adds one and this subtracts one: two retries followed by two status changes
            // bring it to 0 and trigger the report.
            pendingCount--
            if (pendingCount == 0) {
                val finishedBefore = finished.getAndSet(true)
                if (!finishedBefore) {
                    timeoutJob.cancel()
                    CachedAdWorker.reportC2S(owner, ctx, code)
                }
            }
        }
    }

    override fun onRetry(status: Int) {
        if (status < 100) {
            pendingCount++
        }
    }

    override fun onLoadError(ad: BaseAdInstance, inner: OMAdInfoInner, code: Int, message: String) {
        super.onLoadError(ad, inner, code, message)
        owner.completionJobs.find { it.requestId == ad.adInfo.unitId }?.complete(Unit)
        owner.loadJobs.find { it.requestId == ad.adInfo.unitId }?.complete(Unit)
    }

    override fun onLoadSuccess(ad: BaseAdInstance, inner: OMAdInfoInner) {
        super.onLoadSuccess(ad, inner)
        owner.completionJobs.find { it.requestId == ad.adInfo.unitId }?.complete(Unit)
        owner.loadJobs.find { it.requestId == ad.adInfo.unitId }?.complete(Unit)
    }
}
