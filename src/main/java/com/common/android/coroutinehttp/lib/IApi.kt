package com.common.android.coroutinehttp.lib

import kotlinx.coroutines.flow.Flow

/** Sends requests through a Retrofit service of type [T]. */
interface IApi<T> {
    /** Runs [apiRequest] with retries; the result carries the reply's data or the failure. */
    suspend fun requestData(req: RequestOP, apiRequest: suspend (T) -> Any?): ReqResult<Any>

    /** Runs [apiRequest] when collected; only an ok reply is emitted. */
    fun requestFlow(req: RequestOP, apiRequest: suspend T.() -> Any?): Flow<Any?>
}
