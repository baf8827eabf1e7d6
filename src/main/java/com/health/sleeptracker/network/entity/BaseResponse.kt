/*
 * Wraps a server reply's code, message, nullable payload and optional request id, handing each to
 * the ApiResponse base through its overrides.
 */
package com.health.sleeptracker.network.entity

import com.common.android.coroutinehttp.lib.ApiResponse

data class BaseResponse<out T>(val code: Int, val message: String?, override val data: T?, val request_id:String? = null) :
    ApiResponse<T & Any>() {
    companion object {
        const val API_RESULT_OK: Int = 0
    }

    override fun isCodeOk(): Boolean {
        // Only code 0 counts as success.
        return code == API_RESULT_OK
    }

    override fun code(): Int {
        return code
    }

    override fun msg(): String? {
        return message
    }

    override fun data(): T? {
        return data
    }


}
