/*
 * Setup helpers for the reminder settings screen. Mode 0 returns the ReminderTimePeriod at the
 * index given by the key_type extra, or index 0 when the intent or extra is missing. Any other
 * mode builds a WeekAdapter, attaches it to a horizontal recycler view and returns it for the
 * caller to fill.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import androidx.recyclerview.widget.LinearLayoutManager

class RecordMoodReminderAction(private val activity: RecordMoodReminderSettingActivity, private val mode: Int):
    () -> Any?
{
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val timePeriod = RecordMoodReminderSettingActivity.ReminderTimePeriod.values()
                timePeriod[activity.intent?.getIntExtra("key_type", 0) ?: 0]
            }

            else -> {
                val adapter = RecordMoodReminderSettingActivity.WeekAdapter()
                activity.binding.run {
                    recyclerView.run {
                        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                        this.adapter = adapter
                    }
                }
                adapter
            }
        }

    }
}
