/*
 * Starts a category's aids playlist at a given sound item. It fetches the sorted list and looks up
 * the item's position. If the item is missing, it only passes the resolved play type to
 * playResolved. Otherwise it applies the type on Main, records the type and id in
 * MusicPlayerManager, plays the list from that index and marks the item played.
 */
package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.dp.table.SleepSoundItem
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SleepMonitorActivity.playDefaultAidsItem(
    category: MusicCategory?,
    musicEnable: Boolean,
    isAutoPlay: Boolean,
    soundItem: SleepSoundItem
) {
    // A null list ends the call with nothing played.
    val musicList = MusicRepository.getSort(category, 3, false) ?: return
    val newIndex = musicList.indexOfFirst { it.id == soundItem.id }
    if (musicList.isNullOrEmpty()) {
        return
    }

    val playType = resolvePlayType(musicEnable, isAutoPlay)
    // For example, with list ids [5, 8, 9] and item 8, newIndex is 1 and playback starts at the
    // second track. With item 4 the index is -1 and playResolved is used instead.
    if (newIndex == -1) {
        playResolved(playType)
        return
    }

    // Only applyPlayType is switched to Main; the rest runs on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        applyPlayType(playType)
    }
    // The play type and currentId are set before playList starts.
    MusicPlayerManager.playType = playType

    // 记录 musicId
    MusicPlayerManager.currentId = soundItem.id

    MusicPlayerManager.playList(
        MusicPlayerManager.createPlayList(category, category?.title ?: "", musicList),
        newIndex
    )

    // 缓存播放记录
    MusicRepository.markPlayed(soundItem.id)
}
