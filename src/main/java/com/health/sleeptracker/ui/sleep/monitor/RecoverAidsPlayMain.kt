package com.health.sleeptracker.ui.sleep.monitor

import kotlinx.coroutines.CoroutineScope

/**
 * Applies the play mode on the activity; runs on the main dispatcher.
 */
internal suspend fun CoroutineScope.recoverAidsPlayMain(
    activity: SleepMonitorActivity,
    playTimeMode: SleepMonitorActivity.PlayTimeMode
) = with(activity) {
    // Callers switch to Dispatchers.Main first; this function does no dispatching.
    applyPlayMode(playTimeMode)
}
