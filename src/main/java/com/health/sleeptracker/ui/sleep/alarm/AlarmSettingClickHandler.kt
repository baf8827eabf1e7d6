/*
 * Routes events from the alarm-setting screen through one Function1, with the integer index
 * picking the branch: 0 previews the alarm, 1 handles a tap on the first switch, 2 takes a
 * permission result, 3 takes a chosen sound, 4 takes a picked time, 5 opens the sound picker and
 * any other index opens the time picker. Branches 1, 5 and the fallback create new handlers with
 * indices 2, 3 and 4 and pass them on as callbacks, so each callback's result comes back into this
 * same class. All state is read from and written to the activity (clockType, soundEntity,
 * selectedTime) and its binding.
 */
package com.health.sleeptracker.ui.sleep.alarm

import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepAlarmSettingBinding
import com.health.sleeptracker.network.entity.resp.SoundEntity
import com.health.sleeptracker.ui.dialog.DateTimeDialog
import com.health.sleeptracker.ui.pressure.PressureDispatchAction
import com.health.sleeptracker.utils.DateUtils
import java.util.Timer
import kotlin.jvm.internal.Ref

class AlarmSettingClickHandler(
    private val activity: SleepAlarmSettingActivity,
    private val binding: ActivitySleepAlarmSettingBinding,
    private val index: Int
) : Function1<Any?, Unit> {

    /**
     * Same as the primary constructor with the first two arguments swapped; the class itself calls
     * both orders.
     */
    constructor(
        binding: ActivitySleepAlarmSettingBinding,
        activity: SleepAlarmSettingActivity,
        index: Int
    ) : this(activity, binding, index)

    /**
     * The type of p1 depends on the index: a View for 0, 1, 5 and the fallback, a Boolean for 2, a
     * nullable SoundEntity for 3 and a Long for 4, so passing the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                (p1 as View)
                AlarmAndSplashResource.nextImage(activity.clockType)
                // The image check uses wakeUpImage for WakeUp and sleepImage for any other clock
                // type, and a null sound is checked as an empty URL.
                if (AlarmAndSplashResource.isSoundReady(
                            activity.clockType,
                            activity.soundEntity?.url ?: ""
                        )
                    &&
                    AlarmAndSplashResource.isImageReady(
                        activity.clockType,
                        if (activity.clockType == SleepAlarmSettingActivity.ClockType.WakeUp) AlarmAndSplashResource.wakeUpImage else AlarmAndSplashResource.sleepImage
                    )
                ) {
                    // The preview starts at once only when both the sound and the image are ready,
                    // and it carries the second switch state and the selected time.
                    FullClockAlarmActivity.startPreview(
                        activity,
                        activity.clockType,
                        activity.soundEntity?.url ?: "",
                        false,
                        binding.secondSwitch.isChecked,
                        activity.selectedTime
                    )
                } else {
                    activity.showLoading(activity.getString(R.string.str_waiting))
                    // The IntRef is a mutable box shared with the timer task, so the task can keep
                    // a count across its runs.
                    val countDown = Ref.IntRef()
                    // Resources are not ready yet: check again every 300 ms
                    Timer().schedule(
                        SleepAlarmSettingActivityTimerTask(
                            activity,
                            countDown,
                            binding
                        ),
                        0L,
                        300L
                    )
                }
            }
            1 -> {
                (p1 as View)

                // When the first switch is already on, the user must confirm in a hint dialog
                // before AlarmPermissionCheck runs, and cancelling dispatches
                // PressureDispatchAction(10) instead.
                if (binding.firstSwitch.isChecked) {
                    AlarmCloseHintDialog(
                        confirmAction = { AlarmPermissionCheck(binding, activity, 1).invoke() },
                        cancelAction = { PressureDispatchAction(10).invoke() }
                    ).showIfNotAdded(activity.supportFragmentManager)
                } else {
                    // The permission answer comes back as a Boolean to a new handler with index 2.
                    activity.requestAlarmPermission(
                        AlarmSettingClickHandler(binding, activity, 2)
                    )
                }
            }
            2 -> {
                val success = p1 as Boolean
                // Only a granted result turns the switch on and refreshes the alarm; false leaves
                // everything unchanged.
                if (success) {
                    binding.firstSwitch.isChecked = true
                    activity.refreshAlarm()
                }
            }
            3 -> {
                // A null sound is stored as it is and still saved, and the label is then set from
                // a null name.
                val sound = p1 as SoundEntity?
                activity.soundEntity = sound
                binding.actionText.setText(sound?.name)
                activity.saveSetting()
            }
            4 -> {
                activity.selectedTime = p1 as Long
                // When the seconds part is 0 the label uses the minutes-only string, so a time
                // with 0 seconds shows no seconds field.
                val sec = DateUtils.getSecond(activity.selectedTime)
                if (sec > 0) {
                    binding.firstLabelText.setText(
                        String.format(
                            activity.getString(R.string.str_time_to_sleep),
                            DateUtils.getMinute(activity.selectedTime).toString(),
                            sec.toString()
                        )
                    )
                } else {
                    binding.firstLabelText.setText(
                        String.format(
                            activity.getString(R.string.str_time_to_sleep_none_second),
                            DateUtils.getMinute(activity.selectedTime).toString()
                        )
                    )
                }
            }
            5 -> {
                (p1 as View)
                val sound = activity.soundEntity
                // The picker opens only when a sound is already set, otherwise the tap does
                // nothing; the chosen sound returns through index 3.
                if (sound != null)
                    AlarmSoundSelectDialog(
                        sound,
                        AlarmSettingClickHandler(activity, binding, 3)
                    ).showDialog(
                        activity.supportFragmentManager
                    )
            }
            else -> {
                (p1 as View)
                // The picker starts from the current selectedTime in minute-second mode, and the
                // confirmed value returns as a Long through index 4.
                DateTimeDialog(
                    activity.selectedTime,
                    DateTimeDialog.Type.TimeMMSS,
                    onConfirm = AlarmSettingClickHandler(
                        activity,
                        binding,
                        4
                    )
                ).showIfNotAdded(activity.supportFragmentManager)
            }
        }
    }
}
