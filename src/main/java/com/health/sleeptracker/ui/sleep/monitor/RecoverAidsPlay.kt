package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Recover AIDS music play.
 *
 * Based on stored playlist and musicId, attempt to switch to the exact song.
 * If the song is no longer in the list, fall back to playSetting().
 */
internal suspend fun CoroutineScope.recoverAidsPlay(
    categories: MusicCategory,
    activity: SleepMonitorActivity,
    rememberMusicInfo: SleepMonitorActivity.RememberMusicInfo,
): Unit = with(activity) {
    val musicList = MusicRepository.getSort(categories, 3, false)
    // A null or empty list recovers nothing; no play mode is applied either.
    if (musicList.isNullOrEmpty()) return

    val findIndex = musicList.indexOfFirst { it.id == rememberMusicInfo.musicId }

    // Prefer the mode stored in the activity, else the remembered one.
    val musicPlayMode = playTimeMode ?: rememberMusicInfo.playMode

    // An index of -1 means the remembered id is no longer listed, so only the play mode is
    // restored.
    if (findIndex == -1) {
        // 找不到列表歌曲
        activity.playSetting(musicPlayMode)
        return
    }

    // Switch to main thread
    withContext(Dispatchers.Main) {
        recoverAidsPlayMain(activity, musicPlayMode)
    }

    // findIndex was taken from musicList, the same list handed to transform below.
    MusicPlayerManager.apply {
        curMusicModel = musicPlayMode
        curRankMusicId = rememberMusicInfo.musicId

        // 处理播放列表
        val playList = MusicPlayerManager.transform(categories, categories.title ?: "", musicList)

        // 播放选中的歌曲
        addCurrentPlaylistAndPlay(playList, findIndex)
    }
    // Marked as played only after playback is requested, and skipped when no id was remembered.
    rememberMusicInfo.musicId?.let { MusicRepository.markPlayed(it) }
}
