/*
 * Logs failures reported by the coroutine HTTP layer and never rethrows them. Network I/O errors
 * are logged and end the call, ApiException is dropped without a log, and anything else is logged.
 * A CancellationException that carries a cause also has that cause logged.
 */
package com.health.sleeptracker.network

import com.common.android.coroutinehttp.lib.ApiException
import com.health.sleeptracker.utils.logDebugWithTag

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class ApiExceptionHandler : com.common.android.coroutinehttp.lib.ApiExceptionHandler<ApiService> {

    companion object {
        private const val TAG = "ApiExceptionHandler"
    }

    override fun handleException(t: Exception) {
        when (t) {
            is SocketTimeoutException, is UnknownHostException, is IOException -> {
                logDebugWithTag("handle unknown exception: $t", TAG)
                return
            }

            is ApiException -> {
                return
            }

            else -> {
                logDebugWithTag("handle unknown exception: $t", TAG)
            }
        }
        // Reached only for exceptions outside the first two branches. A CancellationException
        // wrapping a SocketTimeoutException therefore logs twice: first the wrapper, then the
        // timeout.
        if (t is CancellationException && t.cause != null) {
            when (t.cause) {
                is SocketTimeoutException, is UnknownHostException, is IOException -> {
                    logDebugWithTag("handle unknown exception: ${t.cause}", TAG)
                    return
                }

                else -> {
                    logDebugWithTag("handle unknown exception: ${t.cause}", TAG)
                }
            }
        }
    }
}
