/*
 * Click handler for a mood entry: mode 0 opens mood recording with a Home origin, and any other
 * mode opens the mood summary.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.app.Activity
import android.content.Context
import android.view.View

class MoodEntryClickAction(private val context: Context, private val mode: Int): (View?) -> Unit {
    override fun invoke(p1: View?) {
        when (mode) {
            0 -> {
                RecordMoodActivity.start(
                    context,
                    1,
                    RecordTagAndContentActivity.AgentFromType.Home
                )
            }

            else -> {
                // Requires the supplied context to be an Activity, since it is cast before the
                // summary is opened.
                RecordMoodSummaryActivity.open(context as Activity)
            }
        }

    }
}
