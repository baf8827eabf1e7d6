@file:JvmName("CoroutineExtKt")

package com.health.sleeptracker.ext

import android.view.View

/**
 * A null defaultAction still goes through safeLaunch with an empty block; the Boolean is whatever
 * safeLaunch returns.
 */
suspend fun View.viewDefaultLaunch(
    exceptionHandler: ((throwable: Throwable) -> Unit)? = null,
    defaultAction: (suspend () -> Unit)? = null
): Boolean {
    return safeLaunch(JobCtx.jobDefault, exceptionHandler) {
        defaultAction?.invoke()
    }
}

suspend fun View.viewMainLaunch(
    exceptionHandler: ((throwable: Throwable) -> Unit)? = null,
    defaultAction: (suspend () -> Unit)? = null
): Boolean {
    return safeLaunch(JobCtx.jobMain, exceptionHandler) {
        defaultAction?.invoke()
    }
}
