package com.health.sleeptracker.ui.sleep.monitor

import kotlinx.coroutines.CoroutineScope

/**
 * Outro animation step for the main UI; currently does nothing.
 */
internal suspend fun CoroutineScope.mainUIOutAnimate() {
}
