/*
 * Starts playback of a collected music track. It fetches the list for the track's category, finds
 * the track's position by id, and then on the main thread sets the repeat mode, marks the collect
 * id as playing, reports an event and plays the list as an album from that position. Nothing plays
 * if the list is null or does not contain the track.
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

internal suspend fun loadCollectMusic(
    combine: MyMusicRepository.MyCollectCombine,
    fragment: MyMusicCollectFragment
) {
    // The list is fetched on the caller's dispatcher; only the player work below is moved to Main.
    var musics = MusicRepository.getList3(combine.myCollect.musicCategory)
    fragment.lifecycleScope.launch(Dispatchers.Main) {
        musics?.let {
            //在列表中找到收藏音乐对应的位置
            var index = -1
            for (i in 0 until it.size) {
                if (it[i].id == combine.myCollect.id) {
                    index = i
                    break
                }
            }
            // An index of -1 means the id was not found, so playback is skipped silently.
            if (index != -1) {
                MusicPlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode))
                MusicPlayerManager.playingCollectId = combine.myCollect.id
                EventReport.reportEvent(
                    emptyArray(),
                    "Music",
                    true
                )
                MusicPlayerManager.playAlbum(
                    MusicPlayerManager.createAlbum(
                        combine.myCollect.musicCategory,
                        combine.myCollect.musicCategory?.title,
                        it
                    ), index
                )
            }
        }
    }
}
