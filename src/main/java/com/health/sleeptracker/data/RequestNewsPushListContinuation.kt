/*
 * Resume continuation for NewsData.requestNewsPushList: when resumed, invokeSuspend stores the
 * incoming result, sets the label's sign bit and calls requestNewsPushList again with null and
 * itself, returning its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.health.sleeptracker.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RequestNewsPushListContinuation(val instance: NewsData, completion: Continuation<Any?>?):
ContinuationImpl(completion) {
    var result : Result<Any?>? = null
    var label : Int = 0
    override fun invokeSuspend(result: Result<Any?>) : Any? {
        this.result = result
        // Marks the next call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return this.instance.requestNewsPushList(null, this)
    }
}
