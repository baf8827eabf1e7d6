package com.common.android.coroutinehttp.lib

/**
 * A server reply: its code (ok or not), message and data. Api treats a reply whose code is not ok
 * as an [ApiException].
 */
interface ApiResponse<out T> {
    fun isCodeOk(): Boolean
    fun code(): Int
    fun msg(): String?
    fun data(): T?
}
