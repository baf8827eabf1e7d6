/*
 * Gives PUT requests 200-second connect, read and write timeouts for the rest of the chain, while
 * other methods keep the client's configured timeouts. The withX calls return a new chain, so
 * these settings apply only to this call.
 */
package com.health.sleeptracker.network.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * PUT 请求使用单独的 timeout
 */
class PutMethodInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = if (request.method == "PUT") {
            chain
                .withConnectTimeout(200, TimeUnit.SECONDS)
                .withReadTimeout(200, TimeUnit.SECONDS)
                .withWriteTimeout(200, TimeUnit.SECONDS)
                .proceed(request)
        }else{
            // 执行 chain.proceed 方法来执行后面的拦截器
            chain.proceed(request)
        }
        return response
    }
}
