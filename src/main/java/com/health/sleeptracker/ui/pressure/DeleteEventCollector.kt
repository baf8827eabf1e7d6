/*
 * Reacts to each delete event, whatever its Boolean value, by waiting until the activity is at
 * least started. It then shows an interstitial and passes finish as its callback.
 */
package com.health.sleeptracker.ui.pressure

import androidx.lifecycle.withStarted
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteEventCollector(private val activity: PressureAddActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.lifecycle.withStarted {
            activity.showInterstitial("BP_Record_Delete") {
                activity.finish()
            }
        }
    }
}
