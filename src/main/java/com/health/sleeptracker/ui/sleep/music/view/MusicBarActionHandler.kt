/*
 * Handles two kinds of callback, picked by mode. Mode 0 reacts to a home-audio refresh event by
 * reattaching a MusicAssemblyView to the activity's lifecycle scope. Any other mode handles a back
 * tap from the mini music bar: it runs a HomeSetupAction refresh at once, or shows an interstitial
 * ad and hands the refresh to the ad's callback, then posts CloseMusicBarEvent on the app-wide
 * event bus. The constructor arguments are cast per mode, so target and host must have the types
 * that mode expects, or a ClassCastException follows.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.event.CloseMusicBarEvent
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import java.util.concurrent.TimeUnit

class MusicBarActionHandler(
    private val target: Any,
    private val host: KeyEvent.Callback,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(payload: Any?) {
        // In mode 0, payload must be a RefreshHomeAudioEvent, target a MusicAssemblyView and host
        // an AppCompatActivity; in the other mode, payload must be a View and host a
        // MusicPlayControlMiniView.
        if (mode == 0) {
            payload as RefreshHomeAudioEvent
            target as MusicAssemblyView
            // Only an assembly with source 1 is reattached; any other source ignores the refresh
            // event.
            if (target.source == 1) {
                MusicAssemblyView.attach(target, (host as AppCompatActivity).lifecycleScope)
            }
            return
        }

        payload as View
        val view = host as MusicPlayControlMiniView
        val refresh = HomeSetupAction(view, 19)
        
        // Playing white noise takes priority over the single music player when choosing the back
        // behaviour.
        if (MultiplePlayersManager.getPlayingCount() > 0) {
            // 获取当前正在播放的白噪音名字
            var playingNames = ""
            val players = MultiplePlayersManager.playingEntities
            for (entity in players) {
                playingNames += entity.name
            }
            // Names are joined with no separator, so "Rain" and "Wind" give
            // "WhiteNoiseBackRainWind"; if that key is in cachedPlacements, the refresh runs with
            // no ad.
            val placement = "WhiteNoiseBack" + playingNames
            if (AdControl.cachedPlacements.indexOf(placement) != -1) {
                refresh.invoke()
            } else {
                AdControl.showInter(target as AppCompatActivity, "WhiteNoiseBack", MiniWhiteNoiseBackCallback(playingNames, refresh))
            }
        } else {
            val music = MusicPlayerManager.getCurrentMusic()
            // A current track with no extra, or no current track at all, falls through to
            // "MusicBack".
            val adType = when {
                music?.extra is MeditationBarEntity -> "MediationShow_Back"
                music?.extra is ChapterEntity -> "StoryShow_Back"
                else -> "MusicBack"
            }
            // 解锁后10分钟内直接返回，不展示广告
            val current = MusicPlayerManager.getCurrentMusic()?.extra
            // Each of the three entity types gets the same check: a nonzero payStatus unlocked
            // within 600000 ms skips the ad; for example, an unlock 5 minutes ago refreshes and
            // closes at once.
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
                // Any other extra, including null, skips the ad entirely.
                refresh.invoke()
                postCloseEvent()
                return
            }
            // Here the refresh is not run directly; it reaches the ad only through
            // MiniMusicBackCallback.
            AdControl.showInter(target as AppCompatActivity, adType, MiniMusicBackCallback(refresh))
        }
        // The early returns post their own close event, so every back-tap path posts exactly one.
        postCloseEvent()
    }

    /**
     * Posts a new CloseMusicBarEvent keyed by the event class's name.
     */
    private fun postCloseEvent() {
        val event = CloseMusicBarEvent()
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
            .postEvent(event, CloseMusicBarEvent::class.java.name)
    }
}
