/*
 * Runs on a Timer thread until the alarm sound and the clock-type image are both ready, then opens
 * the alarm preview. View work moves to the main thread through the activity's lifecycleScope.
 * repeat is a counter owned by the caller and raised by 300 on every run.
 */
package com.health.sleeptracker.ui.sleep.alarm

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepAlarmSettingBinding
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SleepAlarmSettingActivityTimerTask(
    private val activity: SleepAlarmSettingActivity,
    private val repeat:Ref.IntRef,
    private val binding : ActivitySleepAlarmSettingBinding

) :
    TimerTask() {
    override fun run() {
        // A null soundEntity is checked as an empty url. WakeUp uses wakeUpImage, and every other
        // clock type uses sleepImage.
        if (AlarmAndSplashResource.isSoundReady(
                activity.clockType, activity.soundEntity?.url ?: ""
            ) &&
            AlarmAndSplashResource.isImageReady(
                activity.clockType, if (activity.clockType == SleepAlarmSettingActivity.ClockType.WakeUp) {
                    AlarmAndSplashResource.wakeUpImage
                } else {
                    AlarmAndSplashResource.sleepImage
                }
            )
        ) {
            // cancel only stops future runs, so this run still finishes and increments repeat.
            cancel()
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.dismissLoading()
                FullClockAlarmActivity.startPreview(
                    activity,
                    activity.clockType,
                    activity.soundEntity?.url ?: "",
                    false,
                    binding.secondSwitch.isChecked,
                    activity.selectedTime
                )
            }
        } else if (repeat.element > 300 * 60) {
            cancel()
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.dismissLoading()
                FullClockAlarmActivity.startPreview(
                    activity,
                    activity.clockType,
                    activity.soundEntity?.url ?: "",
                    false,
                    binding.secondSwitch.isChecked,
                    activity.selectedTime
                )
            }
            ToastUtils.showShort(R.string.clock_make_failed)
        }
        repeat.element += 300
    }
}
