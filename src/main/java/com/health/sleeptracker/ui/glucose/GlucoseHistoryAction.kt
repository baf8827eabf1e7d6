/*
 * Handles clicks on GlucoseHistoryActivity by selector: 0 closes the page, 1 opens a date range
 * picker seeded with the activity's current start and end times, and any other value opens the add
 * screen in ADD mode from HISTORY.
 */
package com.health.sleeptracker.ui.glucose

import android.view.View
import com.health.sleeptracker.business.meditation.ui.MeditationStateHandler
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.DateRangeSelectDialog

class GlucoseHistoryAction(private val activity: GlucoseHistoryActivity,private val selector: Int): Function1<Any?, Any> {

    override fun invoke(it: Any?): Any {
        // Every branch requires a View, because the cast runs before the selector is checked.
        val i = it as View
        when (selector) {
            0 -> {
                activity.finish()
            }
            1 -> {
                DateRangeSelectDialog(activity.startTime, activity.endTime,
                    MeditationStateHandler(activity, 4))
                    .showDialog(activity.supportFragmentManager)
            }
            else -> {
                // The flag is set before the add screen starts, so it is already true when that
                // screen opens.
                activity.needsReset = true
                GlucoseAddActivity.start(i.context, GlucoseAddActivity.Companion.DealType.ADD, GlucoseAddActivity.Companion.FromType.HISTORY)
                // Only clicks made while the content frame is visible are reported, so clicks made
                // while it is hidden are not counted.
                if (activity.binding.contentFrame.visibility == View.VISIBLE) {
                    EventReport.reportEventToAll("BS_HistoryPage_Add_Click")
                }
            }
        }
        return Unit
    }
}
