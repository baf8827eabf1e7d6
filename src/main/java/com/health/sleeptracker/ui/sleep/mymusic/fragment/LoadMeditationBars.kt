/*
 * Plays the bars of a collected meditation. It fetches the bars for the collect id, turns each bar
 * into a MusicData carrying the meditation's introduction and icon, and picks a start position:
 * the last played bar if the album was played before, otherwise the first bar. The start bar's
 * lock type then chooses one of three paths: an ad-unlock dialog whose callback records the unlock
 * and plays, the VIP page, or immediate playback. Nothing happens if there are no bars or no
 * meditation detail.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.kunminx.player.PlayingInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal suspend fun loadMeditationBars(
    combine: MyMusicRepository.MyCollectCombine,
    fragment: MyMusicCollectFragment,
    recyclerview: RecyclerView
) {
    // Id 0 is sent when there is no collect record.
    val bars: List<MeditationBarEntity>? =
        MeditationRepository.fetchMeditationBar(if (combine.myCollect != null) combine.myCollect.id else 0)
    //回到主线程处理
    fragment.lifecycleScope.launch(Dispatchers.Main) {
        if (!bars.isNullOrEmpty()) {
            // The meditation is kept in a reference holder so that the unlock callback reads the
            // same value.
            val detail = Ref.ObjectRef<MeditationEntity?>()
            detail.element = combine.meditation
            if (detail.element != null) {
                val musicList = ArrayList<MusicData>()
                val category = MusicCategory.MEDITATION
                val playlistId = combine.myCollect.meditationCategory
                var lastPlayed = false
                if (playlistId != null) {
                    lastPlayed = MyMusicRepository.isAlbumPlayed(detail.element!!.id, playlistId)
                }
                // This stays empty when there is no playlist id, which rules out any bar match in
                // the loop below.
                var barId: String? = ""
                if (playlistId != null) {
                    barId = MyMusicRepository.getLastMusicCategory(detail.element!!.id, playlistId)
                }
                val index = Ref.IntRef()
                index.element = -1
                bars.forEachIndexed { i, item ->
                    musicList.add(
                        MusicData(
                            category.id,
                            detail.element?.introduction ?: "",
                            item.duration,
                            detail.element?.iconUrl ?: "",
                            item.idx,
                            item.name,
                            item.payStatus,
                            "",
                            item.url,
                            item.uploadTime
                        ).also { it.item = item }
                    )
                    // The ids are compared as strings: for example, a stored id "3" matches the
                    // bar whose idx is 3, but only when the album is recorded as played.
                    if (lastPlayed && !barId.isNullOrEmpty() && barId == item.idx.toString()) {
                        index.element = i
                    }
                }
                // With no match or no earlier play, playback falls back to the first bar; bars is
                // non-empty here, so index 0 is valid.
                if (index.element == -1) {
                    index.element = 0
                }

                // Only the start bar's lock is checked; the whole bar list is still passed to the
                // album.
                if (bars[index.element].lock() == LockType.AD) {
                    // Playback runs only on success and sets the same player state as the unlocked
                    // path below.
                    val task = { success: Boolean ->
                        if (success) {
                            // Stores the unlock time for the start bar before playback begins.
                            bars[index.element].saveUnlockTime()
                            MusicPlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode))
                            MusicPlayerManager.playingCollectId = detail.element!!.id
                            MusicPlayerManager.playingMeditationCategory = combine.myCollect.meditationCategory
                            MusicPlayerManager.playAlbum(
                                MusicPlayerManager.createAlbum(
                                    category,
                                    detail.element!!.name,
                                    musicList
                                ),
                                index.element
                            )
                        }
                    }
                    // The dialog's callback invokes task(true).
                    AdUnlockDialog.newInstance(
                        "Meditation",
                        false,
                        { task(true) },
                        openFrom = OpenFrom.Meditation
                    )
                        .showIfNotAdded(fragment.activity?.supportFragmentManager)
                } else if (bars[index.element].lock() == LockType.VIP) {//vip解锁
                    // VIP-locked bars open the VIP page from the list's context instead of
                    // playing.
                    CustomApp.flavor.startVipPage(
                        recyclerview.context,
                        OpenFrom.MyMusic
                    )
                } else {//播放
                    // The repeat mode is parsed from the cached play-mode name, so that name must
                    // match a RepeatMode constant or valueOf throws.
                    MusicPlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode))
                    MusicPlayerManager.playingCollectId = detail.element!!.id
                    MusicPlayerManager.playingMeditationCategory = combine.myCollect.meditationCategory
                    // Playback starts at the chosen index within the full bar list.
                    MusicPlayerManager.playAlbum(
                        MusicPlayerManager.createAlbum(category, detail.element!!.name, musicList),
                        index.element
                    )
                }
            }
        }
    }
}
