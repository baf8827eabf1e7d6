/*
 * Builds a callable that starts playback of a meditation's bars. It saves the unlock time of the
 * chosen bar, applies the cached repeat mode, and marks the meditation id and its category as
 * current in MusicPlayerManager. It then plays a list built from category, the meditation name and
 * playList, starting at the chosen index. With kind 0, combine must be a collect entry; with any
 * other kind it must be a history entry, and that cast is the only difference between the
 * branches.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.kunminx.player.PlayingInfoManager
import kotlin.jvm.internal.Ref

/**
 * index and item are mutable holders, so invoke reads whatever they hold when it is called, not
 * what they held when the task was built.
 */
class MeditationPlayTask(
    val items: List<MeditationBarEntity>,
    val index: Ref.IntRef,
    val item: Ref.ObjectRef<MeditationEntity>,
    val combine: Any,
    val category: MusicCategory?,
    val playList: ArrayList<MusicData>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The same index picks the bar whose unlock time is saved and sets the start
                // position in the built play list, so it must be within bounds for items.
                items[index.element].saveUnlockTime()

                // valueOf throws IllegalArgumentException if the cached mode string names no
                // RepeatMode constant, and then nothing below runs.
                val mode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
                MusicPlayerManager.setRepeatMode(mode)
                MusicPlayerManager.currentId = item.element.id
                MusicPlayerManager.currentCategory = (combine as MyMusicRepository.MyCollectCombine).myCollect.meditationCategory
                MusicPlayerManager.play(
                    MusicPlayerManager.createPlayList(
                        category, item.element.name, playList
                    ), index.element
                )
            }
            else -> {
                items[index.element].saveUnlockTime()

                val mode = PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode)
                MusicPlayerManager.setRepeatMode(mode)
                MusicPlayerManager.currentId = item.element.id
                MusicPlayerManager.currentCategory = (combine as MyMusicRepository.MyHistoryCombine).myHistory.meditationCategory
                MusicPlayerManager.play(
                    MusicPlayerManager.createPlayList(
                        category, item.element.name, playList
                    ), index.element
                )
            }
        }
    }
}
