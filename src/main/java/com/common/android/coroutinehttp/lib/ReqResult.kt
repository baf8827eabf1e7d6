package com.common.android.coroutinehttp.lib

/**
 * The outcome of one request: the reply ([value], also read as response/body/first/a) or the
 * failure ([error], also read as exception/second/b). `val (reply, error) = result` works too.
 */
class ReqResult<T>(val value: T?, val error: Exception?) {
    val response: T? get() = value
    val body: T? get() = value
    val first: T? get() = value
    val a: T? get() = value
    val exception: Exception? get() = error
    val second: Exception? get() = error
    val b: Exception? get() = error

    /** True when the request went through and a reply came back. */
    val isSuccess: Boolean get() = error == null && value != null

    operator fun component1(): T? = value
    operator fun component2(): Exception? = error

    override fun toString(): String = "ReqResult(value=$value, error=$error)"
}

/** The data carried by the reply. */
val <D : Any> ReqResult<out ApiResponse<D>>.data: D?
    get() = value?.data()

/** The data of the reply when the reply is an [ApiResponse], else the value itself. */
@Suppress("UNCHECKED_CAST")
val <T> ReqResult<T>.data: T?
    @JvmName("getDataOrValue") get() = (value as? ApiResponse<*>)?.data() as T? ?: value

/** Runs [block] with the reply's data when the request succeeded with data. */
inline fun <D : Any> ReqResult<out ApiResponse<D>>.success(block: (D) -> Unit): ReqResult<out ApiResponse<D>> {
    val d = if (error == null) value?.data() else null
    if (d != null) block(d)
    return this
}

/** Runs [block] when the request failed or brought no data. */
inline fun <T> ReqResult<T>.fail(block: (Exception?) -> Unit): ReqResult<T> {
    val d = (value as? ApiResponse<*>)?.data() ?: value
    if (error != null || d == null) block(error)
    return this
}
