package com.common.android.coroutinehttp.lib

import kotlinx.coroutines.flow.Flow

/**
 * A ready [Api] for one service type: the subclass sets it up once ([setupApi], on first use) and
 * callers send requests with [request]. The request block gets the service both as receiver and
 * as its parameter, so `request { getX() }` and `request { it.getX() }` read the same.
 */
abstract class SimpleApi<T> {

    private val realApi: Api<T> by lazy { Api<T>().also { setupApi(it) } }

    /** Called once, before the first request: initialise [api] (base URL, service, client). */
    protected abstract fun setupApi(api: Api<T>)

    /** The Retrofit service, for calls made directly (`service().getX().execute()`). */
    fun service(): T = realApi.service
        ?: throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use")

    /** Sends a request; the result holds the reply (and its data) or the failure. */
    suspend fun <D> request(req: RequestOP = RequestOP(), apiRequest: suspend T.(T) -> ApiResponse<D>?): ReqResult<D> =
        realApi.requestResponse(req) { service -> apiRequest(service, service) }

    /** [request]. */
    suspend fun <D> get(req: RequestOP = RequestOP(), apiRequest: suspend T.(T) -> ApiResponse<D>?): ReqResult<D> =
        request(req, apiRequest)

    /** Sends a request and gives the reply's data (or the failure). */
    suspend fun requestData(req: RequestOP = RequestOP(), apiRequest: suspend (T) -> Any?): ReqResult<Any> =
        realApi.requestData(req, apiRequest)

    fun requestFlow(req: RequestOP = RequestOP(), apiRequest: suspend T.() -> Any?): Flow<Any?> =
        realApi.requestFlow(req, apiRequest)
}
