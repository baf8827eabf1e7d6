package com.health.sleeptracker.ui.sleep.monitor

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.utils.DateFormatUtil

/** The wake-up alarm's time as the night screen shows it ("07:30"), or "" when it is off. */
class AlarmTitleProvider : () -> String {
    override fun invoke(): String =
        if (CacheControl.wakeAlarmOn) DateFormatUtil.formatTimeShort(CacheControl.wakeupAlarmTime) else ""
}
