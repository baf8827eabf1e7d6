/*
 * Starts playback of a history entry inside its music category. invoke suspends to fetch the
 * category's tracks, then on the fragment's main-thread scope finds the entry's position, applies
 * the cached repeat mode and hands the player a playlist of the whole category starting at that
 * position.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.kunminx.player.PlayingInfoManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyMusicHistoryPlayAction(private val combine: MyMusicRepository.MyHistoryCombine, private val fragment: MyMusicHistoryFragment) {
    suspend operator fun invoke(){
        val list = MusicRepository.getList3(combine.myHistory.musicCategory)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            if (list.isNullOrEmpty()) return@launch
            val indexOfFirst = list.indexOfFirst { it.id == combine.myHistory.id }
            // Nothing plays when the entry's id is missing from the category; an id found at index
            // 3 starts the fourth track.
            if(indexOfFirst == -1) return@launch
            //设置循环模式
            val repeatMode =  PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
            MusicPlayerManager.setRepeatMode(repeatMode)

            MusicPlayerManager.currentMusicId = combine.myHistory.id
            EventReport.reportEvent(emptyArray(), "Music", true)
            val musicCategory = combine.myHistory.musicCategory
            val playlist = MusicPlayerManager.createPlaylist(
                category = musicCategory,
                categoryTitle = musicCategory?.title,
                list = list
            )
            MusicPlayerManager.playAudio(playlist, indexOfFirst)
        }
    }
}
