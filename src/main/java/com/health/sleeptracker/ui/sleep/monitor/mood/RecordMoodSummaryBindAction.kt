/*
 * Binds summary screen actions. Mode 0 fills the summary text with a count. Any other mode handles
 * the add-mood click by opening the recorder with a Calendar origin at a time derived from the
 * month view's selected day.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityRecordMoodSummaryBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.DateUtils
import java.util.Calendar

class RecordMoodSummaryBindAction(private val binding: ActivityRecordMoodSummaryBinding, private val activity: RecordMoodSummaryActivity, private val mode: Int):
    (Any?) -> Unit
{
    override fun invoke(p1: Any?) {

        when (mode) {
            0 -> {
                // Expects an Int, which is formatted as text into record_mood_summary_description.
                p1 as Int
                binding.summaryText.text = activity.getString(R.string.record_mood_summary_description, p1.toString())
            }


            else -> {
                p1 as View
                EventReport.reportEventToAll(EventReport,"RecordCalendar_Add_mood_Click")
                // If the selected day is today, the current millis are used directly and no fields
                // need to be rebuilt.
                val recordTime = if (DateUtils.isSameDay(binding.monthView.mSelectTime, System.currentTimeMillis())) {
                    System.currentTimeMillis()
                } else {
                    // Keep the selected day but take the current time of day
                    val selectTime = binding.monthView.mSelectTime
                    val now = Calendar.getInstance()
                    now.timeInMillis = System.currentTimeMillis()
                    val hour = now.get(Calendar.HOUR_OF_DAY)
                    val minute = now.get(Calendar.MINUTE)
                    val second = now.get(Calendar.SECOND)
                    val millisecond = now.get(Calendar.MILLISECOND)
                    // The Calendar is built from the selected millis, so setting only the time
                    // fields keeps its year, month and day.
                    val selected = Calendar.getInstance()
                    selected.timeInMillis = selectTime
                    // Example: a selection at 00:00 on the 3rd with a current time of 14:25:10.500
                    // gives 14:25:10.500 on the 3rd, in the device's default time zone.
                    selected.set(Calendar.HOUR_OF_DAY, hour)
                    selected.set(Calendar.MINUTE, minute)
                    selected.set(Calendar.SECOND, second)
                    selected.set(Calendar.MILLISECOND, millisecond)
                    selected.timeInMillis
                }
                // The recorder opens at the computed time rather than at the raw selection, which
                // would carry whatever time of day mSelectTime held.
                RecordMoodActivity.start(
                    context = activity,
                    agentFrom = RecordTagAndContentActivity.AgentFromType.Calendar,
                    recordTimeLong = recordTime,
                )
            }

        }

    }
}
