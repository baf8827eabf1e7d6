/*
 * Launches two child coroutines in the caller's scope, so save and delete events are collected at
 * the same time. Both stop when that scope is cancelled.
 */
package com.health.sleeptracker.ui.pressure

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.observePressureEvents(activity: PressureAddActivity) {
    launch {
        activity.viewModel.saveEventFlow.collect(SaveEventCollector(activity))
    }
    launch {
        activity.viewModel.deleteEventFlow.collect(DeleteEventCollector(activity))
    }
}
