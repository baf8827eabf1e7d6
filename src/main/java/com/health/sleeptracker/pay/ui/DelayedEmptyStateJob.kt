/*
 * Waits five seconds, then on the main thread shows the empty state with null goods, but only if
 * GoodsUpdateTask has not already set dataLoaded.
 */
package com.health.sleeptracker.pay.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedEmptyStateJob(private val activity: SubscribeActivity) {
    suspend fun run() {
        delay(5000L)
        withContext(Dispatchers.Main) {
            if (!activity.dataLoaded) {
                activity.updateEmptyState(null)
            }
        }
    }
}
