package com.health.sleeptracker.network.interceptor.logging

import com.health.sleeptracker.utils.logDebugWithTag
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request (method, URL) and its reply (code, time taken, body up to 4 KB) at debug level.
 * The reply body is read through peekBody, so the caller still gets all of it.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        logDebugWithTag("--> ${request.method} ${request.url}", TAG)
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logDebugWithTag("<-- HTTP FAILED: $e", TAG)
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val body = try {
            response.peekBody(MAX_BODY).string()
        } catch (e: Exception) {
            ""
        }
        logDebugWithTag("<-- ${response.code} ${request.url} (${tookMs}ms) $body", TAG)
        return response
    }

    companion object {
        private const val TAG = "LogInterceptor"
        private const val MAX_BODY = 4096L
    }
}
