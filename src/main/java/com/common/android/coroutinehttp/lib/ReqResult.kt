package com.common.android.coroutinehttp.lib

/**
 * The outcome of one request: the reply ([response], also read as body/first) with its [data],
 * or the failure ([error], also read as exception/second). `val (reply, error) = result` works
 * too. [value] is what the request returned, as is.
 */
class ReqResult<T>(val value: Any?, val error: Exception?) {

    @Suppress("UNCHECKED_CAST")
    val response: ApiResponse<T>?
        get() = value as? ApiResponse<T>
    val body: ApiResponse<T>? get() = response
    val first: ApiResponse<T>? get() = response
    val exception: Exception? get() = error
    val second: Exception? get() = error

    /** The reply's data (or, when the request gave no reply object, what it gave). */
    @Suppress("UNCHECKED_CAST")
    val data: T?
        get() = if (value is ApiResponse<*>) (value as ApiResponse<T>).data() else value as T?

    /** True when the request went through and brought data. */
    val isSuccess: Boolean get() = error == null && data != null

    operator fun component1(): ApiResponse<T>? = response
    operator fun component2(): Exception? = error

    /** Runs [block] with the data when the request succeeded with data. */
    inline fun success(block: (T) -> Unit): ReqResult<T> {
        val d = if (error == null) data else null
        if (d != null) block(d)
        return this
    }

    /** Runs [block] when the request failed or brought no data. */
    inline fun fail(block: (Exception?) -> Unit): ReqResult<T> {
        if (error != null || data == null) block(error)
        return this
    }

    override fun toString(): String = "ReqResult(value=$value, error=$error)"
}
