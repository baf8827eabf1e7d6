/*
 * Tracks bid and waterfall callbacks for one ad unit and resumes a suspended caller once, with the
 * highest bid price and a request id. onStart counts each started instance below 100 and registers
 * one JobDelegate per unit. Bid successes and waterfall steps count down, and at zero the unit's
 * job is marked completed and the continuation resumes. A load or show success resumes early
 * instead. The resumed flag lets only the first of these paths resume.
 */
package com.mitavio.sdk

import com.mitavio.sdk.ConditionalRunKt.runIfFalse
import com.mitavio.sdk.ConditionalRunKt.runIfTrue
import com.mitavio.sdk.api.bean.OMAdInfoInner
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.max

class WaterfallBidListener(
    private val manager: AdLoaderWorker<*>,
    private val loadedFlag: Ref.BooleanRef,
    private val callback: () -> Unit,
    private val adInfo: OMAdInfoInner,
    continuation: Continuation<Pair<Double, String>>,
    private val adBean: Ref.ObjectRef<BaseAdInstance>
) : AdLoaderWorker.LoaderListener(manager) {
    /**
     * Highest unitPrice seen; stays 0.0 when no counted bid succeeds.
     */
    var bidPrice: Double = 0.0
    /**
     * Example: two onStart calls give 2; a bid of 1.5 gives 1, then a waterfall step gives 0 and
     * resumes with (1.5, requestId).
     */
    var pendingCount: Int = 0
    private val continuation: Continuation<Pair<Double, String>> = continuation
    private val resumed: AtomicBoolean = AtomicBoolean(false)
    override fun onBidSuccess(unitPrice: Double, instanceId: Int) {
        // Instance ids of 100 or more are neither priced nor counted; they only reach the callback
        // check below.
        if (instanceId < 100) {
            this.bidPrice = max(this.bidPrice, unitPrice)
            this.pendingCount--
            val unitId = this.adInfo.unitId
            this.manager.recordOffer(unitPrice, unitId, "")
            if (this.pendingCount == 0) {
                this.manager.bidJobs.firstOrNull { it.unitId == this.adInfo.unitId }?.completed = true
                // getAndSet returns the previous value, so only the first path to reach this point
                // resumes.
                runIfFalse(this.resumed.getAndSet(true)) {
                    // adBean must be set before the count reaches zero; otherwise this throws.
                    val bean = this.adBean.element
                        ?: throw UninitializedPropertyAccessException("lateinit property adBean has not been initialized")
                    val localPair = Pair(this.bidPrice, bean.requestId.toString())
                    continuation.resume(localPair)
                }
            }
        }
        // Once onBidResult has set loadedFlag, every later bid, step or start callback runs the
        // callback again.
        runIfTrue(this.loadedFlag.element, this.callback)
    }

    override fun onBidResult(success: Boolean) {
        // A false result changes nothing; only success sets the flag and completes the unit's job.
        runIfTrue(success) {
            loadedFlag.element = true
            val unitId = adInfo.unitId
            val delegate = manager.bidJobs.firstOrNull { it.unitId == unitId }
            delegate?.complete(Unit)
        }
    }

    override fun onWaterfallStep(stepIndex: Int) {
        if (stepIndex < 100) {
            // Same countdown as a bid success, but bidPrice is left unchanged.
            this.pendingCount--
            if (this.pendingCount == 0) {
                this.manager.bidJobs.firstOrNull { it.unitId == this.adInfo.unitId }?.completed = true
                runIfFalse(this.resumed.getAndSet(true)) {
                    val bean = this.adBean.element
                        ?: throw UninitializedPropertyAccessException("lateinit property adBean has not been initialized")
                    continuation.resume(Pair(this.bidPrice, bean.requestId.toString()))
                }
            }
        }
        runIfTrue(this.loadedFlag.element, this.callback)
    }

    override fun onStart(instanceId: Int) {
        if (instanceId < 100) {
            this.pendingCount++
            val unitId = this.adInfo.unitId
            // Checks for an existing JobDelegate first, so repeated starts for one unit share a
            // single job.
            val found = this.manager.bidJobs.any { it.unitId == unitId }
            runIfFalse(found) {
                this.manager.bidJobs.add(AdLoaderWorker.JobDelegate(this.adInfo.unitId))
            }
        }
        runIfTrue(this.loadedFlag.element, this.callback)
    }

    override fun onAdLoadSuccess(ad: BaseAdInstance, adInfo: OMAdInfoInner, instanceId: Int, adUnitId: String) {
        super.onAdLoadSuccess(ad, adInfo, instanceId, adUnitId)
        // Resumes with the loaded ad's request id instead of adBean's, and with whatever bidPrice
        // holds at that moment.
        if (!this.resumed.get()) {
            this.resumed.set(true)
            continuation.resume(Pair(this.bidPrice, ad.requestId.toString()))
        }
        
        // 补齐信号
        val unitId = ad.adInfo.unitId
        manager.bidJobs.firstOrNull { it.unitId == unitId }?.complete(Unit)
        manager.bidJobs.firstOrNull { it.unitId == unitId }?.complete(Unit)
    }

    override fun onAdShown(ad: BaseAdInstance, adInfo: OMAdInfoInner) {
        super.onAdShown(ad, adInfo)
        runIfFalse(this.resumed.getAndSet(true)) {
            continuation.resume(Pair(this.bidPrice, ad.requestId.toString()))
        }
        
        // 补齐信号
        val unitId = ad.adInfo.unitId
        manager.bidJobs.firstOrNull { it.unitId == unitId }?.complete(Unit)
        manager.bidJobs.firstOrNull { it.unitId == unitId }?.complete(Unit)
    }
}
