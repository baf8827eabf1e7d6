/*
 * Starts two collectors. A save signal opens the result screen with the entity and then finishes;
 * a delete signal only finishes. withStarted holds each action until the lifecycle is at least
 * STARTED.
 */
package com.health.sleeptracker.ui.glucose

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeGlucoseFlows(activity: GlucoseAddActivity) {
    launch {
        activity.viewModel.saveSignalFlow.collect {
            activity.lifecycle.withStarted {
                GlucoseResultActivity.start(activity, activity.entity!!)
                activity.finish()
            }
        }
    }
    launch {
        activity.viewModel.deleteSignalFlow.collect {
            activity.lifecycle.withStarted {
                activity.finish()
            }
        }
    }
}
