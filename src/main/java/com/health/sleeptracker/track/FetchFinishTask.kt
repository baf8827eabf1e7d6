/*
 * Runnable that calls the optional listener at most once, guarded by a shared done flag. Mode 0
 * sets the flag unconditionally, and any other mode logs a message first.
 */
package com.health.sleeptracker.track

import com.health.sleeptracker.utils.logDebug
import kotlin.jvm.internal.Ref

internal class FetchFinishTask(
    private val done: Ref.BooleanRef,
    private val callback: OnCompleteListener?,
    private val mode: Int
) : Runnable {
    override fun run() {
        if (mode == 0) {
            if (!done.element) {
                if (callback != null) {
                    callback.onComplete()
                }
            }
            done.element = true
        } else if (!done.element) {
            logDebug("fetchAndActivate time")
            if (callback != null) {
                callback.onComplete()
            }
            done.element = true
        }
    }
}
