/*
 * On each save event, whatever its value, waits until the activity is started, opens the result
 * page for activity.entity, then finishes. entity must not be null at that point.
 */
package com.health.sleeptracker.ui.pressure

import androidx.lifecycle.withStarted
import kotlinx.coroutines.flow.FlowCollector

internal class SaveEventCollector(private val activity: PressureAddActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.lifecycle.withStarted {
            PressureResultActivity.start(activity, activity.entity!!)
            activity.finish()
        }
    }
}
