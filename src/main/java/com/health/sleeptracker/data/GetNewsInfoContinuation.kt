/*
 * Resume continuation for NewsData.getNewsInfo: when resumed, invokeSuspend saves the incoming
 * result, sets the label's sign bit and re-enters getNewsInfo with itself, returning that call's
 * value. The file suppression permits extending the stdlib's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.health.sleeptracker.data

import com.health.sleeptracker.network.news.entity.NewsInfoResp
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetNewsInfoContinuation(val instance: NewsData, completion: Continuation<Any?>?):
ContinuationImpl(completion) {
    var newsId : Long = 0L
    var newsInfoResp : NewsInfoResp? = null
    var result : Result<Any?>? = null
    var label : Int = 0
    override fun invokeSuspend(result: Result<Any?>) : Any? {
        this.result = result
        // Marks the next call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return this.instance.getNewsInfo(0L, this)
    }
}
