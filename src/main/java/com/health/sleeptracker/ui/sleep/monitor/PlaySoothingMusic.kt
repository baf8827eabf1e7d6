/*
 * Starts the SOOTHING category at the first track whose lock() is LockType.SKIP. It applies the
 * given play type and records the type and id before playing the list from that track and marking
 * it played.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.music.MusicRepository

private suspend fun SleepMonitorActivity.playSoothingMusic(
    playType: Enum<*>
) {
    val category = MusicCategory.SOOTHING

    val musicList = MusicRepository.getList3(category = category) ?: return
    // For locks [other, SKIP, SKIP] the index is 1. If no track is SKIP, the function returns
    // without touching the player.
    val initIndex = musicList.indexOfFirst { it.lock() == LockType.SKIP }
    val musicData = if (initIndex == -1) {
        null
    } else {
        musicList.get(initIndex)
    } ?: return

    // applyPlayType runs on whatever dispatcher the caller uses, since there is no switch here.
    applyPlayType(playType)

    MusicPlayerManager.playType = playType

    // 记录 musicId
    MusicPlayerManager.currentId = musicData.id

    MusicPlayerManager.playList(
        MusicPlayerManager.createPlayList(category, category?.title ?: "", musicList),
        initIndex
    )

    // 缓存播放记录
    MusicRepository.markPlayed(musicData.id)
}
