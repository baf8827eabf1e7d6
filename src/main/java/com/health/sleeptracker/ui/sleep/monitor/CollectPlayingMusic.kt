/*
 * Collects the player's progress flow and refreshes the playlist with the current play type and
 * the playing track's title on every update.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew
import com.kunminx.player.bean.dto.PlayingMusic

suspend fun collectPlayingMusic(activity: SleepMonitorActivity) {
    MusicPlayerManager.playerController.progressFlow.collect {
        // This cast throws if an emission is not a PlayingMusic.
        val playingMusic = it as PlayingMusic
        activity.refreshPlayList(
            MusicPlayControlViewNew.playType,
            playingMusic.title
        )
    }
}
