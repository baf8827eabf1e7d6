/*
 * Collects controllerFlow until it is cancelled or ends. Each emission refreshes the playlist for
 * the current play type, and the emitted value itself is ignored.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew

suspend fun collectControllerFlow(activity: SleepMonitorActivity) {
    MultiplePlayersManager.controllerFlow.collect {
        val chosenSleepMusicType =
            MusicPlayControlViewNew.playType
        activity.refreshPlayList(chosenSleepMusicType, null)
    }
}
