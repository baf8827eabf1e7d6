/*
 * Resumes a suspended load round of an AbstractAdLoader by running its filterAndSelect on a copy
 * of the current candidates. The file-level suppression lets this class extend the internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadContinuation(
    val owner: AbstractAdLoader<*>,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var loadTask: AbstractAdLoader<*>? = null
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit is set and the lower bits are kept.
        this.resumeFlags = this.resumeFlags or Int.MIN_VALUE
        // The suspended load round continues with this continuation as its own.
        val resume: suspend (ArrayList<OMAdInfoInner>) -> Unit = owner::filterAndSelect
        // The copy keeps later changes to owner.candidates out of this round.
        return resume.startCoroutineUninterceptedOrReturn(ArrayList(owner.candidates), this)
    }
}
