/*
 * Collects the player's pause flow. Each emission refreshes the playlist for the current play
 * type, then the music play state.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew

suspend fun collectPlayFlag(activity: SleepMonitorActivity) {
    MusicPlayerManager.playerController.pauseFlow.collect {
        val chosenSleepMusicType =
            MusicPlayControlViewNew.playType
        activity.refreshPlayList(
            chosenSleepMusicType,
            null
        )

        // The emitted value is negated, so a true emission reaches refreshMusicPlayActivity as
        // false.
        activity.refreshMusicPlayActivity(
            !it
        )
    }
}
