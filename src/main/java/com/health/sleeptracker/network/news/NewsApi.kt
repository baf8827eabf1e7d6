package com.health.sleeptracker.network.news

import com.common.android.coroutinehttp.lib.Api
import com.common.android.coroutinehttp.lib.SimpleApi
import com.health.sleeptracker.CTX
import com.health.sleeptracker.network.ApiExceptionHandler
import com.health.sleeptracker.network.ServerHosts
import com.health.sleeptracker.network.interceptor.HeadInterceptor
import com.health.sleeptracker.network.interceptor.TokenInterceptor
import com.health.sleeptracker.network.interceptor.logging.LogInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Client of the news and weather server, set up like NetApi (same headers and timeouts):
 * `NewsApi.instance.request { weatherCurrent(req) }`, or `NewsApi.api` for direct calls.
 */
object NewsApi : SimpleApi<ApiNewsService>() {

    /** The news/weather server; [ServerHosts] points it elsewhere when a local server is set. */
    @JvmField
    val BASE_URL: String = ServerHosts.url("https://news.sleepdata.example")

    val instance: NewsApi get() = this

    val api: ApiNewsService get() = service()

    override fun setupApi(api: Api<ApiNewsService>) {
        val interceptors = arrayOf<Interceptor>(HeadInterceptor(), TokenInterceptor(), LogInterceptor())
        val builder = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
        interceptors.forEach { builder.addInterceptor(it) }
        api.initApi2(
            app = CTX.getAppContext(),
            baseUrl = BASE_URL,
            serviceClass = ApiNewsService::class.java,
            exceptionHandler = ApiExceptionHandler(),
            okHttpClient = builder.build(),
            interceptors = *interceptors
        )
    }
}
