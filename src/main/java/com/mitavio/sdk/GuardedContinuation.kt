@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

internal class GuardedContinuation(
    @JvmField val next: SwapAwayQueue, delegate: ContinuationImpl?
) : ContinuationImpl(delegate) {

    var owner: SwapAwayQueue? = null
    var adType: MediationAd? = null
    var adInfo: OMAdInfoInner? = null
    var result: Any? = null
    var label = 0
    var mutex: MutexImpl? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Stores the result and sets the sign bit of label to flag a resumption, then re-enters
        // filterCandidates with this continuation.
        this.label = label or Integer.MIN_VALUE
        return next.filterCandidates(null, this)
    }
}
