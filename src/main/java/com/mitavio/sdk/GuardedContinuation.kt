/*
 * Continuation frame that, when resumed, stores the result and calls
 * AdPlacementLoader.filterCandidates again with itself as continuation. The suppressed visibility
 * checks let it extend the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class GuardedContinuation(
    @JvmField val next: AdPlacementLoader<*>, delegate: ContinuationImpl?
) : ContinuationImpl(delegate) {

    var owner: AdPlacementLoader<*>? = null
    var adType: MediationAd? = null
    var adInfo: OMAdInfoInner? = null
    var result: Any? = null
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set on label before filterCandidates is re-entered with a null argument.
        this.label = label or Integer.MIN_VALUE
        val resume: suspend (OMAdInfoInner?) -> Unit = next::filterCandidates
        return resume.startCoroutineUninterceptedOrReturn(null, this)
    }
}
