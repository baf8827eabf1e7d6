/*
 * Sends the request, copies the response body without consuming it, and logs the request path. The
 * original response is returned with its body still unread. A failed call becomes a Response
 * through NetApi.buildErrorResponse instead of an exception.
 */
package com.health.sleeptracker.network.interceptor

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.utils.logDebugWithTag
import java.io.EOFException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

class TokenInterceptor : Interceptor {

    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val proceed: Response//网络请求
        proceed = try {
            chain.proceed(request)
        } catch (e: Exception) {
            return NetApi.buildErrorResponse(e, request)
        }

        // 用 peek 读取 body，不消耗原 response 的 body
        val inResponse: Response = proceed
        val body = inResponse.body!!
        // Reading from peek does not consume the original source, so readers further on still get
        // the whole body.
        val source = body.source().peek()
        val buffer = Buffer()
        // Buffer the entire body.
        source.request(Long.MAX_VALUE)
        // The loop copies exactly the buffered byte count and throws EOFException if the stream
        // ends early.
        var contentLength = Math.min(Long.MAX_VALUE, source.buffer.size)
        while (contentLength > 0) {
            val temp = source.read(buffer, contentLength)
            if (temp == -1L) throw EOFException()
            contentLength -= temp
        }
        val json = buffer.asResponseBody(body.contentType(), buffer.size).string()
        if (!TextUtils.isEmpty(json)) {
            try {
                val path = request.url.toUrl().path
                logDebugWithTag("request  ${path}", "TokenInterceptor")
            } catch (e: Exception) {
                // If the path lookup fails, the path and the full body text are logged to
                // Crashlytics with the exception.
                e.printStackTrace()
                try {
                    val path = request.url.toUrl().path
                    FirebaseCrashlytics.getInstance().log("requestApi: $path, response json: $json")
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
        return proceed
    }
}
