/*
 * Picks one of several behaviours for the clocked-detail screen from the integer mode fixed at
 * construction, and runs it on each call with the argument it receives. Mode 0 fills the screen
 * from clock data, modes 1 and 2 close the activity, and any other mode opens the sleep monitor
 * and reports a click event. The argument is cast to the type its mode expects, so a mismatched
 * argument throws ClassCastException.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.view.View
import com.health.sleeptracker.business.sleepact.viewmodel.SleepClockViewModel
import com.health.sleeptracker.event.SleepEndOver30MinuteEvent
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.utils.DateUtils

class ActivityUiCallback(private val activity: SleepClockedDetailActivity, private val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (mode) {
            0 -> {
                with(activity) {
                    // The unchecked cast fails with ClassCastException if anything other than
                    // ClockData is passed in mode 0.
                    val clockData = it as SleepClockViewModel.ClockData

                    lazyValue.value.setItems(clockData.items)
                    binding.durationText.setText(clockData.duration.toString())
                    // Shows clocked days over total days, for example 12 of 30 renders as "12/30".
                    binding.timeText.setText("${clockData.clockDays}/${clockData.totalDays}")
                    val start = DateUtils.formatWithPattern(clockData.startTime, "MM.dd")
                    val end = DateUtils.formatWithPattern(clockData.endTime, "MM.dd")
                    // Both ends are formatted the same way, giving a range such as "03.01-03.31".
                    binding.dateText.setText("$start-$end")
                }
            }

            1 -> {
                with(activity) {
                    // The cast only asserts the event type; nothing from the event is read before
                    // the screen closes.
                    it as SleepEndOver30MinuteEvent
                    finish()
                }
            }

            2 -> {
                with(activity) {
                    it as View
                    finish()
                }
            }

            else -> {
                with(activity) {
                    it as View
                    // Opens the monitor tagged as coming from SleepRank, then records the click.
                    SleepMonitorActivity.handleStart(activity, SleepMonitorActivity.OpenFrom.SleepRank)
                    EventReport.reportEventToAll("SleepCheckIn_CheckInDetails_Sleep_Click")
                }
            }
        }
    }
}
