/*
 * Delegates to StepCountControl.control.syncCurrentStep with false and returns nothing to the
 * caller.
 */
package com.health.sleeptracker.network

import com.health.sleeptracker.StepCountControl
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateInitDataRoutine() {
    StepCountControl.control.syncCurrentStep(false)
}
