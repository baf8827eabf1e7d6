/*
 * Handles summary screen events: mode 0 closes the screen on a view click, and any other mode
 * takes a month as Long millis and refreshes both the mood list and the tag list for it.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.view.View

class RecordMoodSummaryAction(private val activity: RecordMoodSummaryActivity, private val mode: Int):
    (Any?) -> Unit
{
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                p1 as View
                activity.finish()
            }


            else -> {
                val curMonth = p1 as Long
                activity.mViewBind.let {
                    it.moodListView.setup(curMonth)
                    it.tagListView.attach(activity, curMonth)
                }
            }

        }

    }
}
