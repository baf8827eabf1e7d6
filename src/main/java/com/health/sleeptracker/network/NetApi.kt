/*
 * Holds the app's single ApiService and configures the HTTP client behind it. setupApi builds an
 * OkHttpClient with fixed timeouts and four interceptors, passes it to initApi2 with BASE_URL and
 * ApiExceptionHandler, and stores the resulting service. getApi calls service() before reading
 * that service. buildErrorResponse turns an exception into a local Response that carries an
 * explanatory message.
 */
package com.health.sleeptracker.network

import com.common.android.coroutinehttp.lib.Api
import com.common.android.coroutinehttp.lib.SimpleApi
import com.health.sleeptracker.CTX
import com.health.sleeptracker.network.interceptor.HeadInterceptor
import com.health.sleeptracker.network.interceptor.PutMethodInterceptor
import com.health.sleeptracker.network.interceptor.TokenInterceptor
import com.health.sleeptracker.network.interceptor.logging.LogInterceptor
import com.health.sleeptracker.utils.logDebug

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

object NetApi : SimpleApi<ApiService>() {
    /**
     * Filled only in setupApi; reading it before that has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiService: ApiService

    /** The app's server; [ServerHosts] points it elsewhere when a local server is set. */
    @JvmField
    val BASE_URL: String = ServerHosts.url("https://server.sleepdata.example")

    val instance: NetApi get() = this

    val api: ApiService @JvmName("api") get() = getApi()

    @JvmStatic
    fun getApi(): ApiService {
        service()
        return apiService
    }

    @JvmStatic
    fun getService(): ApiService = getApi()

    override fun setupApi(api: Api<ApiService>) {
        val interceptors = arrayOf<Interceptor>(
            PutMethodInterceptor(),
            HeadInterceptor(),
            TokenInterceptor(),
            LogInterceptor()
        )
        val app = CTX.getAppContext()
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.readTimeout(20L, TimeUnit.SECONDS)
        builder.writeTimeout(20L, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they were added, so LogInterceptor
        // sees the request after the PutMethod, Head and Token interceptors have changed it.
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        api.initApi2(
            app = app,
            baseUrl = BASE_URL,
            serviceClass = ApiService::class.java,
            exceptionHandler = ApiExceptionHandler(),
            okHttpClient = builder.build(),
            interceptors = *interceptors
        )
        // The !! throws if initApi2 left service null, so setup fails instead of storing a null
        // service.
        this.apiService = api.service!! as ApiService
    }

    // Builds a local fallback response (code 999) describing why the request failed
    @JvmStatic
    fun buildErrorResponse(throwable: Exception, request: Request): Response {
        // Order matters here. SocketTimeoutException, UnknownHostException and
        // ConnectionShutdownException are all IOExceptions, so they must be tested before the
        // IOException branch. For example, a timeout gets the timeout text and a plain IOException
        // gets the unreachable text.
        val message = when (throwable) {
            is SocketTimeoutException -> {
                "Timeout - Please check your internet connection"
            }

            is UnknownHostException -> {
                "Unable to make a connection. Please check your internet"
            }

            is ConnectionShutdownException -> {
                "Connection shutdown. Please check your internet"
            }

            is IOException -> {
                "Server is unreachable, please try again later."
            }

            is IllegalStateException -> {
                throwable.message.toString()
            }

            else -> {
                throwable.message.toString()
            }
        }
        logDebug("CenterHeadInterceptor error $message")

        return Response.Builder().apply {
            request(request)
            protocol(Protocol.HTTP_1_1)
            // 999 lies outside 200 to 299, so isSuccessful on this response is false.
            code(999)
            message(message)
            // The braces are literal text around the exception's toString, so a timeout gives a
            // body such as {java.net.SocketTimeoutException: timeout}.
            body(ResponseBody.create(null, "{$throwable}"))
        }.build()
    }
}
