/*
 * Waits five seconds, then hides the activity's loading indicator on the main thread, where UI
 * calls must run.
 */
package com.health.sleeptracker.pay.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedDismissLoadingJob(private val activity: SubscribeActivity) {
    suspend fun run() {
        delay(5000L)
        withContext(Dispatchers.Main) {
            activity.dismissLoading()
        }
    }
}
