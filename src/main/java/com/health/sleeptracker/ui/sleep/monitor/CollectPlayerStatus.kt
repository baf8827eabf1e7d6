/*
 * Passes each pause-flow value to refreshStatus unchanged, unlike the collectors that negate it.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.player.MusicPlayerManager

suspend fun collectPlayerStatus(activity: SleepMonitorActivity) {
    MusicPlayerManager.playerController.pauseFlow.collect {
        activity.refreshStatus(it)
    }
}
