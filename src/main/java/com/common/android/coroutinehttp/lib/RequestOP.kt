package com.common.android.coroutinehttp.lib

/**
 * Options of one request: how many times to retry ([retryAction] runs before each retry), whether
 * a final failure is kept from the exception handler, and a [filter] that can keep it as well.
 */
class RequestOP @JvmOverloads constructor(
    var retryCount: Int = 0,
    var retryAction: (() -> Unit)? = null,
    var ignoreError: Boolean = false,
    var filter: Filter? = null
) {
    /** Answers true when the failure of this request must not reach the exception handler. */
    fun interface Filter {
        fun check(): Boolean
    }
}
