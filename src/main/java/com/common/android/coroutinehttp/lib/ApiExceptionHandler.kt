package com.common.android.coroutinehttp.lib

/**
 * Told about every request that failed after its retries (unless the request ignores errors).
 * [handle] answers whether the request should be sent again; by default it only reports.
 */
interface ApiExceptionHandler<T> {
    fun handleException(t: Exception)

    fun handle(e: Exception): Boolean {
        handleException(e)
        return false
    }
}
