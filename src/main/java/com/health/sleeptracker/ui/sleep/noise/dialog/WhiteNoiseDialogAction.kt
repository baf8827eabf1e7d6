/*
 * Routes callbacks from the white-noise dialog and its child dialogs to one branch chosen by the
 * kind given at construction, casting the untyped parameter to the type that branch expects. Kinds
 * 0, 4 and 6 close the dialog, and 4 and 6 first offer the back ad, cancel the mixer timer and
 * clear the players. Kinds 1, 2 and 5 redraw the collect icon. Kind 3 stores a picked timer type,
 * kind 7 toggles or creates a collection, kind 8 opens the timer picker wired back to kind 3, and
 * any other kind shows remaining timer milliseconds.
 */
package com.health.sleeptracker.ui.sleep.noise.dialog

import android.view.View

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.NoiseTimerChangeEvent
import com.health.sleeptracker.event.UpdateMyMusicCollect
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerBottomDialog
import com.health.sleeptracker.ui.sleep.music.dialog.MusicTimerType
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.utils.MMKVUtils

import java.util.concurrent.TimeUnit

class WhiteNoiseDialogAction(
    private val dialog: WhiteNoiseDialog,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val view = param as View
                dialog.dismiss()
            }
            1 -> {
                val unit = param as Unit
                dialog.updateCollectIcon()
            }
            2 -> {
                val centerTypes = param as Int?
                dialog.updateCollectIcon()
            }
            3 -> {
                val type = param as MusicTimerType
                // The type is written to CacheControl and persisted under noise_timer_type only
                // when it changed, but the start time below resets on every pick, so picking the
                // same type again restarts the countdown.
                if (CacheControl.noiseTimerType != type.name) {
                    CacheControl.noiseTimerType = type.name
                    MMKVUtils.putString("noise_timer_type", type.name, false)
                }
                CacheControl.noiseTimerStartTime = System.currentTimeMillis()
                // Passes -1L here, while the countdown-finished branch passes 0L.
                dialog.clearInputText(-1L)
                val event = NoiseTimerChangeEvent()
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(event, NoiseTimerChangeEvent::class.java.getName())
            }
            4 -> {
                val view = param as View
                dialog.showBackAdIfNeeded()
                MultiplePlayersManager.timer?.cancel()
                MultiplePlayersManager.clearPlayer()
                dialog.dismiss()
            }
            5 -> {
                val unit = param as Unit
                dialog.updateCollectIcon()
            }
            6 -> run t@{
                val unit = param as Unit
                dialog.showBackAdIfNeeded()
                MultiplePlayersManager.timer?.cancel()
                MultiplePlayersManager.clearPlayer()
                dialog.dismiss()
            }
            7 -> {
                val view = param as View
                // An existing collection makes the click un-collect: toggle, clear the timer
                // state, broadcast UpdateMyMusicCollect and redraw the icon. With none, the click
                // is reported and a naming dialog opens, and the icon is not redrawn here.
                val existingCollect = MyMusicRepository.findCurrentCollect(true)
                if (existingCollect != null) {
                    MyMusicRepository.toggleCollect(true)
                    MultiplePlayersManager.timerStateLiveData.postValue(null)
                    val event = UpdateMyMusicCollect()
                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                        .postEvent(event, UpdateMyMusicCollect::class.java.getName())
                    dialog.updateCollectIcon()
                } else {
                    EventReport.reportEvent(arrayOf("From" to "WhiteNoise"), "Collect_Click", false)
                    val inputName = WhiteNoiseInputNameDialog()
                    inputName.show(dialog.requireActivity().supportFragmentManager, "")
                }
            }
            8 -> {
                val view = param as View
                // MusicTimerType.valueOf throws IllegalArgumentException if the stored
                // noiseTimerType is not the name of an enum constant.
                val type = MusicTimerBottomDialog(
                    MusicTimerType.valueOf(CacheControl.noiseTimerType),
                    WhiteNoiseDialogAction(dialog, 3)
                )
                type.show(dialog.parentFragmentManager, "")
            }
            else -> {
                val time = param as Long?
                if (time != null && time == 0L) {
                    // A remaining time of exactly 0 closes the dialog only when no player counts
                    // as playing, and the text is cleared either way.
                    if (MultiplePlayersManager.getPlayingCount() <= 0) {
                        dialog.dismiss()
                    }
                    dialog.clearInputText(0L)
                } else {
                    if (CacheControl.noiseTimerType == "CANCEL") {
                        dialog.mViewBind.textView.setText("")
                    } else {
                        val timeFormat = "%02d:%02d"
                        // Minutes are not capped at 59: 3,725,000 ms gives 62 minutes and 5
                        // seconds, shown as 62:05. A null time reaching this line throws at the !!
                        // operator.
                        val minute = TimeUnit.MILLISECONDS.toMinutes(time!!)
                        val second = TimeUnit.MILLISECONDS.toSeconds(time) % 60
                        val format = String.format(timeFormat, minute, second)
                        dialog.mViewBind.textView.setText(format)
                    }
                }
            }
        }
    }
}
