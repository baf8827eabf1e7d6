/*
 * Suspend lambda that, given an ApiNewsService receiver, sends a NewsInfoReq built from newsId and
 * yields the service's BaseResponse of NewsInfoResp. invoke makes a fresh copy through create,
 * which binds the receiver, and starts it with a Unit success. invokeSuspend is then a two-state
 * machine on label, and ContinuationImpl's resume path calls it again when newsInfo resumes this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.health.sleeptracker.data

import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.news.ApiNewsService
import com.health.sleeptracker.network.news.entity.NewsInfoReq
import com.health.sleeptracker.network.news.entity.NewsInfoResp
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RequestNewsInfoRet(val newsId : Long, completion : Continuation<Any?>?) : SuspendLambda(2, completion), Function2<ApiNewsService, Continuation<BaseResponse<NewsInfoResp>>, Any?> {

    var label : Int = 0
    var receiver : ApiNewsService? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val ret = RequestNewsInfoRet(newsId, completion as Continuation<Any?>)
        ret.receiver = value as ApiNewsService
        return ret
    }

    override fun invoke(p1: ApiNewsService, p2: Continuation<BaseResponse<NewsInfoResp>>): Any? {
        return (create(p1, p2) as RequestNewsInfoRet).invokeSuspend(Result.success(Unit))
    }

    // label 0 starts the request, label 1 returns the result it resumed with
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows if the lambda was started or resumed with a failure, before any request
                // is built.
                result.getOrThrow()
                val service = this.receiver!!
                val req = NewsInfoReq(this.newsId)
                // Set before the call so that, if newsInfo suspends and later resumes this object,
                // the next invokeSuspend takes branch 1 instead of sending again.
                label = 1
                // A suspend function reference is at run time a function taking the continuation last.
                @Suppress("UNCHECKED_CAST")
                val call = ApiNewsService::newsInfo as (ApiNewsService, NewsInfoReq, Continuation<Any?>) -> Any?
                return call(service, req, this)
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
