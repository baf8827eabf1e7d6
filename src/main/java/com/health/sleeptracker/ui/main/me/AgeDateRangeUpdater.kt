/*
 * Limits the AgeActivity date picker to run from DateUtils.getTimeOfDay of the current time up to
 * the current moment, which is read again for the maximum.
 */
package com.health.sleeptracker.ui.main.me

import com.health.sleeptracker.utils.DateUtils

class AgeDateRangeUpdater(private val activity: AgeActivity) : Runnable {
    override fun run() {
        val minMillis = DateUtils.getTimeOfDay(System.currentTimeMillis())
        activity.binding.dateTimePicker.setMinMillisecond(minMillis)
        activity.binding.dateTimePicker.setMaxMillisecond(System.currentTimeMillis())
    }
}
