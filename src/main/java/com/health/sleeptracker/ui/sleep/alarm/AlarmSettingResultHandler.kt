/*
 * Handles alarm-setting results by index. Index 0 reacts to a SaveClockAlarmSet event by marking
 * the current clock type's alarm as on, both in CacheControl and in MMKV storage, and then redraws
 * the settings. Index 1 closes the activity. Any other index turns a back press into a permission
 * request whose answer goes to index 1.
 */
package com.health.sleeptracker.ui.sleep.alarm

import androidx.activity.OnBackPressedCallback
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.SaveClockAlarmSet
import com.health.sleeptracker.utils.MMKVUtils

class AlarmSettingResultHandler(
    private val activity: SleepAlarmSettingActivity,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                (p1 as SaveClockAlarmSet)

                if (activity.clockType == SleepAlarmSettingActivity.ClockType.WakeUp) {
                    CacheControl.wakeAlarmOn = true
                    MMKVUtils.putBoolean("sleep_wake_alarm_on", true, false)
                } else {
                    CacheControl.sleepAlarmOn = true
                    MMKVUtils.putBoolean("sleep_sleep_alarm_on", true, false)
                }
                activity.updateAlarmStatus()
                activity.renderAlarmSettings(activity.binding)
            }
            1 -> {
                (p1 as Boolean)
                // The Boolean is ignored, so the activity finishes whether or not permission was
                // granted.
                activity.finish()
            }
            else -> {
                (p1 as OnBackPressedCallback)
                activity.requestAlarmPermission(AlarmSettingResultHandler(activity, 1))
            }
        }
    }
}
