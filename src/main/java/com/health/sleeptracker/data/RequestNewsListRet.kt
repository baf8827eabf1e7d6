/*
 * Suspend lambda that, with an ApiNewsService receiver, posts a RecommendNewsReq carrying keyword
 * plus the fixed values 1 and 13 through recommendNews and yields its BaseResponse of
 * NewsInfoListResp. invoke builds a new instance via create, which copies keyword and newsType and
 * binds the receiver, then starts it. invokeSuspend switches on label: state 0 issues the call,
 * state 1 unwraps the value the call resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.health.sleeptracker.data

import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.news.ApiNewsService
import com.health.sleeptracker.network.news.entity.NewsInfoListResp
import com.health.sleeptracker.network.news.entity.RecommendNewsReq
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RequestNewsListRet(val keyword: String, val newsType : NewsData.NewsType, completion : Continuation<Any?>?) : SuspendLambda(2, completion), Function2<ApiNewsService, Continuation<BaseResponse<NewsInfoListResp>>, Any?> {

    var label : Int = 0
    var receiver : ApiNewsService? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A fresh instance per invocation keeps label and receiver separate between concurrent
        // calls of the same lambda.
        val ret = RequestNewsListRet(keyword, newsType, completion as Continuation<Any?>)
        ret.receiver = value as ApiNewsService
        return ret
    }

    override fun invoke(p1: ApiNewsService, p2: Continuation<BaseResponse<NewsInfoListResp>>): Any? {
        return (create(p1, p2) as RequestNewsListRet).invokeSuspend(Result.success(Unit))
    }

    // label 0 starts the request, label 1 returns the result it resumed with
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Propagates a failed start before the receiver is touched.
                result.getOrThrow()
                val service = this.receiver!!
                val req = RecommendNewsReq(keyword, 1, 13)
                // Advanced before calling so a later resume returns the result instead of
                // reposting the request.
                label = 1
                // A suspend function reference is at run time a function taking the continuation last.
                @Suppress("UNCHECKED_CAST")
                val call = ApiNewsService::recommendNews as (ApiNewsService, RecommendNewsReq, Continuation<Any?>) -> Any?
                return call(service, req, this)
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
