/*
 * Suspends while collecting the players manager's controller state, passing each emitted volume to
 * updateVolume.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.player.multiple.MultiplePlayersManager

suspend fun SleepMonitorActivity.collectControllerState() {
    MultiplePlayersManager.controllerStateFlow.collect { volume ->
        updateVolume(volume)
    }
}
