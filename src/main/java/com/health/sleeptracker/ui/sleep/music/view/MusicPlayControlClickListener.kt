/*
 * Click handler for MusicPlayControlView whose mode comes from constructor argument order. Mode 0
 * opens playback: it sets the view's openFrom from what is playing, then shows WhiteNoiseDialog if
 * white noise plays, or starts MusicPlayerActivity otherwise. Mode 1 handles back: it runs a
 * HomeSetupAction(controlView, 20) refresh, may show an interstitial ad, and posts
 * CloseMusicBarEvent. Unlike MusicBarActionHandler, the refresh always runs before any ad is
 * shown.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.event.CloseMusicBarEvent
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.health.sleeptracker.ui.sleep.noise.dialog.WhiteNoiseDialog
import java.util.concurrent.TimeUnit

class MusicPlayControlClickListener : (View) -> Unit {
    private val mode: Int
    private val context: Context
    private val controlView: MusicPlayControlView

    /**
     * A (context, view) argument order gives mode 1, while (view, context) gives mode 0.
     */
    constructor(context: Context, controlView: MusicPlayControlView) {
        mode = 1
        this.context = context
        this.controlView = controlView
    }

    constructor(controlView: MusicPlayControlView, context: Context) {
        mode = 0
        this.controlView = controlView
        this.context = context
    }

    override fun invoke(v: View) {
        if (mode == 0) {
            // White noise is checked first, so it wins over a music track that is also playing.
            if (MultiplePlayersManager.getPlayingCount() > 0) {
                controlView.openFrom = OpenFrom.WhiteNoise
            } else if (MusicPlayerManager.playerController.isPlaying()) {
                // 按当前专辑id匹配分类
                var category: MusicCategory? = null
                for (entry in MusicCategory.values()) {
                    // A missing album or albumId maps to 0, which selects a category only if one
                    // has id 0.
                    val albumId = MusicPlayerManager.getCurrentAlbum()?.albumId?.toInt() ?: 0
                    if (entry.id == albumId) {
                        category = entry
                        break
                    }
                }
                // A category not listed here, or no match at all, leaves openFrom at its previous
                // value.
                if (category == MusicCategory.MEDITATION) {
                    controlView.openFrom = OpenFrom.Meditation
                } else if (category == MusicCategory.STORY) {
                    controlView.openFrom = OpenFrom.StoryDetails
                } else if (category == MusicCategory.NOISE || category == MusicCategory.SOOTHING
                    || category == MusicCategory.ASMR || category == MusicCategory.CLASSICAL
                ) {
                    controlView.openFrom = OpenFrom.HealingMuisc
                }
            } else {
                // With nothing playing, openFrom is restored to originOpenFrom.
                controlView.openFrom = controlView.originOpenFrom
            }
            if (MultiplePlayersManager.getPlayingCount() > 0) {
                // If the context is not a FragmentActivity, the tap does nothing while white noise
                // plays.
                if (context is FragmentActivity) {
                    WhiteNoiseDialog(null).show(context.supportFragmentManager, "")
                }
            } else {
                MusicPlayerActivity.start(context, controlView.openFrom)
            }
            return
        }

        // Uses refresh code 20, where the mini bar handler uses 19.
        val refresh = HomeSetupAction(controlView, 20)

        if (MultiplePlayersManager.getPlayingCount() > 0) {
            // 获取当前正在播放的白噪音名字
            var playingNames = ""
            for (entity in MultiplePlayersManager.playingEntities) {
                playingNames += entity.name
            }
            // The same no-separator key as the bar handler; a cached key means no ad is shown.
            if (AdControl.cachedPlacements.indexOf("WhiteNoiseBack" + playingNames) != -1) {
                refresh.invoke()
            } else {
                // The refresh runs in both branches; on the uncached path it is also handed to
                // WhiteNoiseBackCallback along with the joined names.
                refresh.invoke()
                AdControl.showInter(context as AppCompatActivity, "WhiteNoiseBack", WhiteNoiseBackCallback(playingNames, refresh))
            }
        } else {
            val music = MusicPlayerManager.getCurrentMusic()
            // The ad type is chosen from the current track's extra, and falls back to "MusicBack".
            val adType = when {
                music?.extra is MeditationBarEntity -> "MediationShow_Back"
                music?.extra is ChapterEntity -> "StoryShow_Back"
                else -> "MusicBack"
            }
            // 解锁后10分钟内直接返回，不展示广告
            val current = MusicPlayerManager.getCurrentMusic()?.extra
            // A track unlocked 11 minutes ago gives 660000 ms, which is over the 600000 ms limit,
            // so it falls through to the ad.
            if (current is MusicData) {
                val data = current
                if (data.payStatus != 0
                    && System.currentTimeMillis() - data.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(10)
                ) {
                    refresh.invoke()
                    postCloseEvent()
                    return
                }
            } else if (current is ChapterEntity) {
                val data = current
                if (data.payStatus != 0
                    && System.currentTimeMillis() - data.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(10)
                ) {
                    refresh.invoke()
                    postCloseEvent()
                    return
                }
            } else if (current is MeditationBarEntity) {
                val data = current
                if (data.payStatus != 0
                    && System.currentTimeMillis() - data.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(10)
                ) {
                    refresh.invoke()
                    postCloseEvent()
                    return
                }
            } else {
                // Other extra types, and no current track, close the bar with no ad.
                refresh.invoke()
                postCloseEvent()
                return
            }
            // The refresh runs before the ad and is also passed into MusicBackCallback.
            refresh.invoke()
            AdControl.showInter(context as AppCompatActivity, adType, MusicBackCallback(refresh))
        }
        // Every mode-1 path posts exactly one close event, here or before an early return.
        postCloseEvent()
    }

    /**
     * Posts a fresh CloseMusicBarEvent keyed by the event class name on the app-wide bus.
     */
    private fun postCloseEvent() {
        val event = CloseMusicBarEvent()
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
            .postEvent(event, CloseMusicBarEvent::class.java.name)
    }
}
