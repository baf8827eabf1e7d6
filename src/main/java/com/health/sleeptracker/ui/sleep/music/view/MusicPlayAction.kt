/*
 * A no-argument action with two modes, fixed by which constructor is used. Mode 0 starts a tapped
 * track inside a list and opens the player screen; mode 1 runs a function, then a Runnable, then
 * posts an AdStatusRefresh event whose code depends on an OpenFrom. The fields pick, coin and
 * quest hold different types per mode and are cast back in invoke.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.content.Context
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.kunminx.player.PlayingInfoManager

class MusicPlayAction : () -> Unit {
    private val mode: Int

    private val pick: Any?
    private val coin: Any?
    private val quest: Any?

    constructor(payload: MusicData, quest: ArrayList<*>, coin: Context) {
        // Mode 0 stores pick as the track, coin as the playlist and quest as the Context.
        this.mode = 0
        this.pick = payload
        this.coin = quest
        this.quest = coin
    }

    constructor(payload: () -> Unit, quest: Runnable, coin: OpenFrom) {
        // Mode 1 stores pick as the function, coin as the Runnable and quest as the OpenFrom.
        this.mode = 1
        this.pick = payload
        this.coin = quest
        this.quest = coin
    }

    override fun invoke() {
        if (mode == 0) {
            // The playlist is rebuilt only when the player is stopped or the current musicId
            // differs from this track's id as a string; tapping the track already playing just
            // reopens the screen.
            val data = pick as MusicData?
            // 已在播放同一首时不重新创建播放列表
            if (MusicPlayerManager.playerController.stopped || MusicPlayerManager.getCurrentMusic()?.musicId != data?.id.toString()
            ) {
                val copy = coin as ArrayList<*>
                // indexOf matches by equals against the list built from the adapter.
                var startIndex = copy.indexOf(data)
                var c: MusicCategory? = null
                // The category stays null when no MusicCategory id equals categoryId, and then a
                // null category and title go to createPlayList.
                for (it in MusicCategory.values()) {
                    if (it.id == data!!.categoryId) {
                        c = it
                        break
                    }
                }
                // CacheControl.musicPlayMode must be non-null and hold the name of a RepeatMode
                // constant.
                MusicPlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode!!))
                // currentId is set before the list is created and played.
                MusicPlayerManager.currentId = data?.id
                MusicPlayerManager.createPlayList(c, c?.title, copy).also {
                    MusicPlayerManager.playAt(it, startIndex)
                }
                // A track is marked played only when the playlist was rebuilt.
                MusicRepository.markPlayed(data!!.id)
            }
            // Usage is reported and the player opened with HomeList on every mode-0 call.
            EventReport.reportEvent(emptyArray(), "Sum_Music_Use", true)
            MusicPlayerActivity.start(quest as Context, OpenFrom.HomeList)
        } else {
            (pick as () -> Unit).invoke()
            (coin as Runnable).run()
            
            val from = quest as OpenFrom
            // StoryDetails posts code 3, Meditation posts 2, and any other origin posts 0.
            when {
                from === OpenFrom.StoryDetails -> {
                    (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                        .postEvent(AdStatusRefresh(3), AdStatusRefresh::class.java.name)
                }
                from === OpenFrom.Meditation -> {
                    (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                        .postEvent(AdStatusRefresh(2), AdStatusRefresh::class.java.name)
                }
                else -> {
                    (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                        .postEvent(AdStatusRefresh(0), AdStatusRefresh::class.java.name)
                }
            }
        }
    }
}
