/*
 * Routes a media-push tap. A playable track starts playback inside its category list and opens the
 * player page. Anything else opens the music main page on the AIDS_MUSIC tab, passing the category
 * along.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.kunminx.player.PlayingInfoManager

/**
 * 拿到 [music]、[musics] 与 [category]（可能为 null）后决定路由：
 *  - 有效 + LockType.SKIP → 恢复播放模式、播放并打开播放页；
 *  - 其它（含空/找不到/锁定）→ MusicMainActivity。
 */
suspend fun MainActivity.pushMusicLaunch(
    music: MusicData?,
    musics: ArrayList<MusicData>?,
    category: MusicCategory?,
) {
    // Playback needs a track, a non-empty list and a SKIP lock. A null track, an empty list or any
    // other lock falls back to the main page.
    val canPlay = music != null
            && musics != null
            && musics.isNotEmpty()
            && music.lock() == LockType.SKIP
        if (canPlay) {
            val activity = this@pushMusicLaunch
            // Restores the saved repeat mode before playback starts; valueOf throws if the cached
            // string names no RepeatMode constant.
            MusicPlayerManager.setPlayMode(
                PlayingInfoManager.RepeatMode.valueOf(
                    CacheControl.musicPlayMode
                )
            )
            MusicPlayerManager.currentId = music.id
            // Plays the whole category list, starting at this track's position, e.g. index 2 for
            // the third entry.
            MusicPlayerManager.playAt(
                MusicPlayerManager.createPlayList(
                    category,
                    category?.title,
                    musics!!
                ),
                musics.indexOf(music)
            )
            MusicRepository.markPlayed(music.id)
            MusicPlayerActivity.start(activity, openFrom = OpenFrom.MediaPush)
        } else {
            // Also reached when music is null; category is passed through even when it is null.
            MusicMainActivity.start(
                this@pushMusicLaunch,
                MusicPageLocation(
                    MusicMainCategory.AIDS_MUSIC,
                    "MediaPush",
                    category
                )
            )
        }
}
