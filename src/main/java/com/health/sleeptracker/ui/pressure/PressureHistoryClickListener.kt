/*
 * Handles clicks on the history screen by action code: 0 closes it, 1 opens a date range dialog
 * seeded with the activity's current range, and any other code opens the add screen. The nested
 * classes fix the code to 0 or 1 through Kotlin delegation.
 */
package com.health.sleeptracker.ui.pressure

import android.view.View
import com.health.sleeptracker.business.meditation.ui.MeditationStateHandler
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.DateRangeSelectDialog

class PressureHistoryClickListener (val activity: PressureHistoryActivity, val action: Int): Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (action) {
            0-> {
                activity.finish()
            }

            1-> {
                DateRangeSelectDialog(
                    activity.startDate,
                    activity.endDate,
                    MeditationStateHandler(activity, 5)
                ).show(activity.supportFragmentManager)
            }

            else -> {
                // Flags the history screen to reset its dates; this is set before the add screen
                // is opened.
                activity.needsDateReset = true
                // The click argument must be a View, and its context starts the add screen.
                PressureAddActivity.start(
                    (it as View).context,
                    PressureAddActivity.Companion.DealType.ADD,
                    PressureAddActivity.Companion.FromType.HISTORY
                )
                // The add click is reported only while frameLayout is visible.
                if (activity.binding.frameLayout.visibility == View.VISIBLE) {
                    EventReport.reportEventToAll("BP_HistroryPage_Add_Click")
                }
            }
        }
    }

    /** Closes the history screen. */
    class BackClickListener(activity: PressureHistoryActivity) :
        Function1<Any?, Unit> by PressureHistoryClickListener(activity, 0)

    /** Opens the date range picker. */
    class DateChoiceClickListener(activity: PressureHistoryActivity) :
        Function1<Any?, Unit> by PressureHistoryClickListener(activity, 1)
}
