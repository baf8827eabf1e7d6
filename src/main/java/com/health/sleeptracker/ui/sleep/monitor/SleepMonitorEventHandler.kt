/*
 * Routes sleep-monitor callbacks (bus events, view clicks, player changes, tag lists and back
 * presses) to SleepMonitorActivity, one case per caseIndex. Each case casts the untyped argument
 * to the type it expects, so a handler built with the wrong index throws ClassCastException. The
 * background-click case records what is playing into activity.rememberedMusic before stopping
 * playback and opening the background chooser. Several cases read and set activity flags such as
 * isNavigating and isBgPicking that other parts of the activity also use.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivitySleepMonitorBinding
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.event.ChooseSleepBgEvent
import com.health.sleeptracker.event.SleepWakeupAlarmTriggerEvent
import com.health.sleeptracker.event.TimeRefreshEvent
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.player.MusicAlbumItem
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.sleeptracker.ui.sleep.bg.MonitorBgChooseActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew
import com.health.sleeptracker.utils.logDebug
import com.kunminx.player.PlayerController
import com.kunminx.player.bean.dto.ChangeMusic
import kotlinx.coroutines.launch

class SleepMonitorEventHandler(
    val activity: SleepMonitorActivity,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the background-click handler (case 1), and the binding argument is ignored.
     */
    constructor(binding: ActivitySleepMonitorBinding, activity: SleepMonitorActivity) : this(activity, 1)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val event = p1 as ChooseSleepBgEvent
                var bgChanged = false
                val material = event.material
                // bgChanged is true only when the event carries a material, and only then is
                // activity.sleepMaterial replaced.
                if (material != null) {
                    bgChanged = true
                    activity.sleepMaterial = material
                }
                // onBgChosen runs in the activity's lifecycleScope, so the coroutine is cancelled
                // if the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.onBgChosen(event, bgChanged)
                }
            }
            1 -> {
                p1 as View
                // While isNavigating is set the click is ignored, which blocks a second launch of
                // the chooser.
                if (!activity.isNavigating) {
                    EventReport.logEvent("RecordeSleep_Background_Click")
                    val playType = MusicPlayControlViewNew.playType
                    val noiseIds = ArrayList<Int>()
                    var isSame = false
                    val musicId: Int?
                    val categoryId: Int?
                    if (playType == MusicPlayControlViewNew.PLAY_TYPE_MUSIC) {
                        musicId = MusicPlayerManager.currentMusicId
                        // Falls back to the ASMR category id when no album is current or its
                        // albumId is not numeric.
                        categoryId = MusicPlayerManager.getCurrentAlbum()?.albumId?.toIntOrNull() ?: MusicCategory.ASMR.id
                        activity.playingMusicId = MusicPlayerManager.getCurrentMusic()?.musicId?.toIntOrNull()
                        // isSame tells the chooser whether the playing track is the one already
                        // stored on the current material.
                        isSame = musicId == activity.sleepMaterial?.musicId
                    } else {
                        if (playType == MusicPlayControlViewNew.PLAY_TYPE_MULTIPLE) {
                            // Collects the ids of the noises now playing in the mix, in player
                            // order.
                            noiseIds.addAll(MultiplePlayersManager.playingNoises.map { (it as NoisePlayEntity).id })
                            if (activity.sleepMaterial?.noiseMixed != null) {
                                val noiseList = activity.sleepMaterial?.noiseMixed?.list
                                if (!noiseList.isNullOrEmpty() && noiseIds.isNotEmpty()) {
                                    val mixedList = activity.sleepMaterial?.noiseMixed?.list
                                    // Lengths must match before comparing. For example, mix [3, 7]
                                    // against playing [3, 7] gives true, while [7, 3] stops at
                                    // index 0 with false.
                                    if (mixedList != null && mixedList.size == noiseIds.size) {
                                        // The mix is the same only if the ids match in the same order
                                        for ((index, noiseData) in mixedList.withIndex()) {
                                            isSame = noiseData.id == noiseIds[index]
                                            if (!isSame) {
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Outside music mode no single track or category applies, so both are
                        // stored as null.
                        musicId = null
                        categoryId = null
                    }
                    // Snapshot of the playback so it can be restored after returning from the
                    // background chooser.
                    activity.rememberedMusic = SleepMonitorActivity.RememberMusicInfo(
                        playType, noiseIds, musicId, categoryId, activity.playingMusicId
                    )
                    val playTypeExistPlaying = MusicPlayControlViewNew.playTypeExistPlaying
                    activity.binding
                    // Playback is pounded down before leaving: the single player is paused, while
                    // the multi-noise players are released.
                    if (playTypeExistPlaying == MusicPlayControlViewNew.PLAY_TYPE_MUSIC) {
                        MusicPlayerManager.pause()
                    } else if (playTypeExistPlaying == MusicPlayControlViewNew.PLAY_TYPE_MULTIPLE) {
                        MultiplePlayersManager.release()
                    }
                    // Marks that the background chooser is open, and repeatMode and isSame are
                    // passed along to it.
                    activity.isBgPicking = true
                    MonitorBgChooseActivity.start(activity, MusicPlayerManager.playerController.infoManager.repeatMode, isSame)
                }
            }
            2 -> {
                p1 as View
                SleepAlarmSettingActivity.start(activity, SleepAlarmSettingActivity.ClockType.WakeUp)
            }
            3 -> {
                p1 as View
                MusicMainActivity.start(
                    activity,
                    MusicPageLocation(MusicMainCategory.AIDS_MUSIC, "SleepMonitoring")
                )
            }
            4 -> {
                p1 as View
                MusicMainActivity.start(
                    activity,
                    MusicPageLocation(MusicMainCategory.WHITE_NOISE, "SleepMonitoring")
                )
            }
            5 -> {
                p1 as View
                // A player that is not stopped is toggled and its new state pushed to the UI,
                // while a stopped one is started again from sleepMaterial.
                if (!MusicPlayerManager.controller.stopped) {
                    MusicPlayerManager.togglePlay()
                    activity.onPlayStatus(PlayerController.isPlaying2())
                } else {
                    val sleepMaterial = activity.sleepMaterial
                    if (sleepMaterial != null) {
                        if (sleepMaterial.musicType == 1) {
                            activity.playMusicEntity(sleepMaterial, false, false)
                        } else if (!SleepMonitorActivity.isNoiseMaterial(sleepMaterial)) {
                            activity.startPlayback(activity.buildPlayInfo(false, false))
                        }
                    }
                }
            }
            6 -> {
                p1 as View
                val multiplePlayerController = MultiplePlayersManager.controller
                // When playback is not allowed, playing noises are released and idle ones reset.
                // The UI is then updated with isAnyPlaying read after that call.
                if (!multiplePlayerController.allowPlayback) {
                    if (multiplePlayerController.isAnyPlaying()) {
                        MultiplePlayersManager.release()
                    } else {
                        MultiplePlayersManager.resetAll()
                    }
                    activity.updatePlayUi(multiplePlayerController.isAnyPlaying())
                } else {
                    // Same restart rules as case 5: musicType 1 plays the music entity, and any
                    // other type that is not noise material builds play info and starts it.
                    val sleepMaterial2 = activity.sleepMaterial
                    if (sleepMaterial2 != null) {
                        if (sleepMaterial2.musicType == 1) {
                            activity.playMusicEntity(sleepMaterial2, false, false)
                        } else if (!SleepMonitorActivity.isNoiseMaterial(sleepMaterial2)) {
                            activity.startPlayback(activity.buildPlayInfo(false, false))
                        }
                    }
                }
            }
            7 -> {
                p1 as SleepWakeupAlarmTriggerEvent
                logDebug("==SleepWakeupAlarmTriggerEvent==")
                // The flag is cleared before showing the dialog, with true passed to
                // showWakeupDialog, which differs from the false used on SleepMonitorAction case
                // 1.
                activity.isWakeupTriggered = false
                activity.showWakeupDialog(true)
            }
            8 -> {
                p1 as TimeRefreshEvent
                activity.refreshTime()
            }
            9 -> {
                // Cases 9 to 12 differ only in the payload type they accept, and each one
                // refreshes the play state for the current play type.
                p1 as ChangeMusic
                activity.updatePlayState(MusicPlayControlViewNew.playType, null)
            }
            10 -> {
                p1 as Unit
                activity.updatePlayState(MusicPlayControlViewNew.playType, null)
            }
            11 -> {
                p1 as Int?
                activity.updatePlayState(MusicPlayControlViewNew.playType, null)
            }
            12 -> {
                p1 as Unit
                activity.updatePlayState(MusicPlayControlViewNew.playType, null)
            }
            13 -> {
                val i = p1 as Int?
                if (activity.binding.scoreText.visibility == View.VISIBLE) {
                    activity.setTimeProgress(i!!)
                }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val it2 = p1 as List<SleepNewTagEntity>
                // An empty list stores an empty string, so deleteCharAt never runs on an empty
                // builder.
                if (it2.isEmpty()) {
                    CacheControl.setSleepSelectTag("")
                } else {
                    val sb = StringBuilder()
                    for (sleepNewTagEntity in it2) {
                        sb.append(sleepNewTagEntity.id)
                        sb.append(",")
                    }
                    // Removes the trailing comma, so ids 4 and 9 are stored as "4,9".
                    sb.deleteCharAt(sb.length - 1)
                    CacheControl.setSleepSelectTag(sb.toString())
                }
                activity.refreshTags()
            }
            else -> {
                p1 as OnBackPressedCallback
                // The callback is SleepMonitorAction case 1, which schedules the refresh runnable
                // and shows the wakeup dialog or the running state.
                val callback = SleepMonitorAction(activity, 1)
                // The ad path is taken only when the "SleepBack" placement show count is 0 and the
                // app is in the foreground. isNavigating is then set and the callback is handed to
                // showPlacementAd, and in every other case it runs at once.
                if (AdControl.getShowCount("SleepBack") == 0) {
                    if (CtxActivityManger.isAppInForeground(true)) {
                        activity.isNavigating = true
                        activity.showPlacementAd("SleepBack", ActionInvoker(callback, 2))
                    } else {
                        callback()
                    }
                } else {
                    callback()
                }
            }
        }
        return Unit
    }
}
