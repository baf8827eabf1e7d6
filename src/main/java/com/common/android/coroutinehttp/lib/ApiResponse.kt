package com.common.android.coroutinehttp.lib

/**
 * A server reply: its code (ok or not), message and data. Api treats a reply whose code is not ok
 * as an [ApiException]. [isCodeOk] and [data] can also be read as properties.
 */
abstract class ApiResponse<out T> {
    abstract fun isCodeOk(): Boolean
    abstract fun code(): Int
    abstract fun msg(): String?
    abstract fun data(): T?

    val isCodeOk: Boolean
        @JvmName("codeOk") get() = isCodeOk()

    open val data: T?
        get() = data()
}
