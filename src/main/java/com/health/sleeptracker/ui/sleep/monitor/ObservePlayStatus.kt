/*
 * Collects the multi-player status pairs and refreshes the playlist for the current play type only
 * when a pair's first value is true. Pairs whose first value is false are ignored.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew

suspend fun observePlayStatus(activity: SleepMonitorActivity) {
    MultiplePlayersManager.playStatusFlow.collect {
        if (it.first) {
            val chosenSleepMusicType =
                MusicPlayControlViewNew.playType
            activity.refreshPlayList(chosenSleepMusicType, null)

        }
    }
}
