/*
 * Maps a numeric case index to one action on the clock-setting screen, so a single class can serve
 * as several click callbacks, each built with a fixed index. Index 0 opens the sleep alarm
 * settings, and any index above 3 opens the wake-up alarm settings. Index 1 reports a back click
 * and closes the screen, and index 2 forwards to the activity's back-press callback. Index 3
 * converts both picked times and saves them. The value passed to invoke is never read.
 */
package com.health.sleeptracker.business.plan.ui

import com.health.sleeptracker.business.plan.entity.PlanTabType
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils

class PlanClockSettingHandler(
    private val activity: PlanClockSettingActivity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> SleepAlarmSettingActivity.start(activity, SleepAlarmSettingActivity.ClockType.Sleep)
            1 -> {
                EventReport.reportEventToAll("SleepPlan_Alarm_Settings_Back_Click")
                activity.finish()
            }

            // When backPressedCallback is null, nothing happens.
            2 -> activity.backPressedCallback?.handleOnBackPressed()
            3 -> {
                EventReport.reportEventToAll("SleepPlan_Alarm_Settings_Confirm_Click")
                val binding = activity.mViewBind
                // 12-hour picker values to 24-hour: 12 AM is 0, PM hours other than 12 get 12 added
                var wakeupHour = binding.wakeupHourPicker.value
                val wakeupPeriod = activity.sleepPeriod
                // A null period leaves the picker hour unchanged, and any period other than "PM"
                // is handled as AM. For example, 7 with "PM" becomes 19, 12 with "PM" stays 12,
                // and 12 with "AM" becomes 0.
                if (wakeupPeriod != null) {
                    if (wakeupPeriod == "PM") {
                        if (wakeupHour != 12) {
                            wakeupHour += 12
                        }
                    } else if (wakeupHour == 12) {
                        wakeupHour = 0
                    }
                }
                // The in-memory value is set first and the same value is then written to MMKV, so
                // the cache and the stored copy match.
                CacheControl.wakeupAlarmTime = DateUtils.toTimeOfDay(wakeupHour, binding.wakeupMinutePicker.value)
                MMKVUtils.putLong(CacheControl.wakeupAlarmTime, "sleep_wakeup_alarm", false)
                var sleepHour = binding.sleepHourPicker.value
                val sleepPeriod = activity.wakePeriod
                // Same 12-hour to 24-hour conversion as above, applied to the sleep picker and its
                // period.
                if (sleepPeriod != null) {
                    if (sleepPeriod == "PM") {
                        if (sleepHour != 12) {
                            sleepHour += 12
                        }
                    } else if (sleepHour == 12) {
                        sleepHour = 0
                    }
                }
                CacheControl.sleepAlarmTime = DateUtils.toTimeOfDay(sleepHour, binding.sleepMinutePicker.value)
                MMKVUtils.putLong(CacheControl.sleepAlarmTime, "sleep_sleep_alarm", false)
                // Marks the clocks as set by hand, both in memory and in storage, before the daily
                // plan tab opens.
                CacheControl.manualOperationClock=true
                MMKVUtils.putBoolean("key_manual_operation_clock",true, false)
                PlanActivity.start(activity, PlanTabType.DailyPlan)
                // Finishing after PlanActivity starts takes this screen off the back stack.
                activity.finish()
            }

            else -> SleepAlarmSettingActivity.start(activity, SleepAlarmSettingActivity.ClockType.WakeUp)
        }
    }
}
