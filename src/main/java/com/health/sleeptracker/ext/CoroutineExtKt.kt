@file:JvmName("CoroutineExtKt")

package com.health.sleeptracker.ext

import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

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

/** Dispatchers the view launch helpers run their block on. */
object JobCtx {
    val jobDefault: CoroutineContext get() = Dispatchers.Default
    val jobMain: CoroutineContext get() = Dispatchers.Main
    val jobIo: CoroutineContext get() = Dispatchers.IO
}

/**
 * Runs [block] on [context] and reports whether it finished: false when it threw, after handing
 * the error to [exceptionHandler]. Cancellation is passed on, not reported.
 */
suspend fun safeLaunch(
    context: CoroutineContext,
    exceptionHandler: ((throwable: Throwable) -> Unit)?,
    block: suspend () -> Unit
): Boolean {
    return try {
        withContext(context) { block() }
        true
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        exceptionHandler?.invoke(t)
        false
    }
}
