/*
 * Either starts a tapped track or reopens the player. If the tapped track is already playing, only
 * the player screen opens. Otherwise the repeat mode is restored from cache, the whole list is
 * played as an album starting at the tapped track, the track is marked played, and the player
 * screen opens.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.kunminx.player.PlayingInfoManager

class PlayMusicAction(
    val listData: MusicListFragment.ListData,
    val musicList: ArrayList<MusicData>,
    val fragment: MusicListFragment
) : () -> Unit {
    override fun invoke() {
        val playing = MusicPlayerManager.playerController.isPlaying()
        val clickData = listData.musicData
        // The current track is looked up only while playing, so a tap while paused always
        // restarts the album.
        val item = if (playing) {
            MusicPlayerManager.getCurrentMusic()
        } else {
            null
        }
        if (playing && item?.musicId == clickData?.id.toString()) {
            // jump
            MusicPlayerActivity.start(fragment.requireAppActivity(), OpenFrom.HealingMusic)
        } else {
            // If clickData is null or not in the list, indexOf gives -1, and that value goes to
            // playAlbum unchanged.
            val index = musicList.indexOf(clickData)
            // valueOf throws IllegalArgumentException if the cached string matches no RepeatMode
            // constant.
            MusicPlayerManager.setRepeatMode(
                PlayingInfoManager.RepeatMode.valueOf(
                    CacheControl.musicPlayMode
                )
            )
            // The id is set before the album is built and played.
            MusicPlayerManager.playingMusicId = clickData?.id
            EventReport.reportEvent(eventName = "Music", immediately = true)
            val playItem = MusicPlayerManager.createAlbum(
                fragment.category, fragment.category?.title, musicList
            )
            MusicPlayerManager.playAlbum(playItem, index)

            // Tracks with a null id are never marked played.
            clickData?.id?.let {
                MusicRepository.markPlayed(it)
            }

            MusicPlayerActivity.start(fragment.requireAppActivity(), OpenFrom.HealingMusic)
        }
    }
}
