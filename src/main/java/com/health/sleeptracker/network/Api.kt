/*
 * A shorter entry to NetApi.request: the options default to a fresh RequestOP, and the block runs
 * with ApiService as its receiver.
 */
package com.health.sleeptracker.network

import com.common.android.coroutinehttp.lib.ApiResponse
import com.common.android.coroutinehttp.lib.ReqResult
import com.common.android.coroutinehttp.lib.RequestOP

/** Short name for [NetApi]'s requests: `Api.request { getX() }`. */
object Api {
    suspend fun <D> request(req: RequestOP = RequestOP(), apiRequest: suspend ApiService.(ApiService) -> ApiResponse<D>?): ReqResult<D> =
        NetApi.request(req, apiRequest)
}
