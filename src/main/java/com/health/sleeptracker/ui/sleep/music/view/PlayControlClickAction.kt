/*
 * Click handler whose constructor mode picks one of two behaviours on the shared
 * MusicPlayControlViewNew. Mode 0 sets the view's openFrom from whatever is playing, then shows
 * the white-noise dialog when noise players are counted or opens MusicPlayerActivity otherwise.
 * Any other mode is the stop path: it names an ad position from the current track, then either
 * stops at once through MusicPlayStopAction mode 1 or first shows an interstitial whose
 * MusicPlayAdCallBack holds that same stop action.
 */
package com.health.sleeptracker.ui.sleep.music.view

import kotlin.jvm.internal.Ref
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.health.sleeptracker.ui.sleep.noise.dialog.WhiteNoiseDialog
import java.util.concurrent.TimeUnit

class PlayControlClickAction(
    private val playControl: MusicPlayControlViewNew, private val context: Context,
    private val mode: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // Noise players take priority; only when none are counted is the single player's
                // current album examined.
                if (MultiplePlayersManager.playingCount > 0) {
                    playControl.openFrom = OpenFrom.WhiteNoise
                } else {
                    if (MusicPlayerManager.playerController.isPlaying()) {
                        var typeCate: MusicCategory? = null
                        for (value in MusicCategory.values()) {
                            // The album id is parsed as an Int, falling back to 0 when it is
                            // absent or not numeric, and then matched against each MusicCategory
                            // id; with no match typeCate stays null.
                            val c = MusicPlayerManager.getCurrentAlbum()?.albumId?.toIntOrNull() ?: 0
                            if (value.id == c) {
                                typeCate = value
                                break
                            }
                        }
                        // A null or unlisted category leaves openFrom as it was before this click.
                        if (typeCate == MusicCategory.MEDITATION) {
                            playControl.openFrom = OpenFrom.Meditation
                        } else if (typeCate == MusicCategory.STORY) {
                            playControl.openFrom = OpenFrom.StoryDetails
                        } else if (typeCate == MusicCategory.NOISE ||
                            typeCate == MusicCategory.SOOTHING ||
                            typeCate == MusicCategory.ASMR ||
                            typeCate == MusicCategory.CLASSICAL
                        ) {
                            playControl.openFrom = OpenFrom.HealingMusic
                        }
                    } else {
                        // When nothing is playing, openFrom returns to the value the view was
                        // created with.
                        playControl.openFrom = playControl.initialOpenFrom
                    }
                }
                if (MultiplePlayersManager.playingCount > 0) {
                    if (context is FragmentActivity) {
                        playControl.cancelCollapseTimer()
                        // The collapse timer is cancelled so the card stays open behind the
                        // dialog, and the dialog's callback stops playback through
                        // MusicPlayStopAction mode 0.
                        WhiteNoiseDialog { MusicPlayStopAction(playControl, 0).invoke() }.show(context.supportFragmentManager, "")
                    }
                } else {
                    playControl.resetCollapseTimer()
                    // The collapse timer is restarted rather than cancelled before leaving for the
                    // full player screen.
                    MusicPlayerActivity.start(context, playControl.openFrom)
                }
            }

            else -> {
                playControl.cancelCollapseTimer()
                val musicData = MusicPlayerManager.getCurrentMusic()
                // Ad position is chosen in order: meditation extra, then chapter extra, then
                // white-noise play type, otherwise the default.
                var position = "MusicBack"
                if (musicData?.extra is MeditationBarEntity) {
                    position = "MediationShow_Back"
                } else if (musicData?.extra is ChapterEntity) {
                    position = "StoryShow_Back"
                } else if (MusicPlayControlViewNew.playType == MusicPlayControlViewNew.PLAY_TYPE_WHITE_NOISE) {
                    position = "WhiteNoiseBack"
                }
                val musicPlayStopAction = MusicPlayStopAction(playControl, 1)
                val extra = MusicPlayerManager.getCurrentMusic()?.extra
                // Extras other than the three known types stop immediately and return, skipping
                // both the pay check and the ad.
                val hasPay = when (extra) {
                    is MusicData -> extra.payStatus != 0
                    is ChapterEntity -> extra.payStatus != 0
                    is MeditationBarEntity -> extra.payStatus != 0
                    else -> {
                        musicPlayStopAction()
                        return
                    }
                }

                // Because of the short-circuit, the elapsed-time check only runs for paid items;
                // an unlock 4 minutes ago gives 240,000 ≤ 600,000 and counts as recent, while 12
                // minutes gives 720,000 and does not.
                val timeLast = hasPay && when (extra) {
                    is MusicData -> {
                        System.currentTimeMillis() - extra.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(
                            10
                        )
                    }

                    is ChapterEntity -> {
                        System.currentTimeMillis() - extra.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(
                            10
                        )

                    }

                    else -> {// is MeditationBarEntity
                        // Only a MeditationBarEntity can reach this branch, since the earlier when
                        // already returned for every other type.
                        extra as MeditationBarEntity
                        System.currentTimeMillis() - extra.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(
                            10
                        )
                    }
                }
                // Paid items unlocked within the last 10 minutes stop without an ad; unpaid or
                // older unlocks go through the interstitial.
                if (hasPay && timeLast) {
                    musicPlayStopAction()
                } else {
                    val ctx = CtxActivityManger.getTopActivity()
                    // The ad needs the top activity to be an AppCompatActivity; otherwise playback
                    // stops with no ad shown.
                    if (ctx is AppCompatActivity) {
                        AdControl.showInter(
                            ctx,
                            position, MusicPlayAdCallBack(Ref.ObjectRef<Any?>().apply { element = position }, musicData, { musicPlayStopAction() }, playControl)
                        )
                    } else {
                        musicPlayStopAction()
                    }
                }
            }
        }
    }

}
