/*
 * Plays a category's whole track list starting at the given track. It loads the list and sets the
 * repeat mode from the cached play-mode name. It records the track's id as current, starts the
 * built playlist at that track's position and marks the track as played. A null or empty list ends
 * the task before any player state changes.
 */
package com.health.sleeptracker.ui.exit

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.kunminx.player.PlayingInfoManager

internal class MusicQueueTask(
    private val category: MusicCategory,
    private val music: MusicData
) {
    suspend fun run() {
        val data = MusicRepository.getList(category)
        if (data == null || data.isEmpty()) return

        // indexOf uses MusicData equality; if the track is not in the list this is -1, which is
        // passed to play unchanged.
        val startIndex = data.indexOf(music)
        // valueOf throws IllegalArgumentException when the cached string is not the exact name of
        // a RepeatMode constant.
        MusicPlayerManager.repeatMode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
        MusicPlayerManager.currentId = music.id
        MusicPlayerManager.play(
            MusicPlayerManager.buildPlayList(category, category.title, data),
            startIndex
        )
        MusicRepository.markPlayed(music.id)
    }
}
