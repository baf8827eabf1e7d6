/*
 * Mode 0 reads the key_from_type extra, defaulting to 1; any other mode hides the placeholder view
 * and returns Unit, the value of the assignment.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.view.View

class RecordMoodSetupAction(private val activity: RecordMoodActivity, private val mode: Int):
    () -> Any?
{
    override fun invoke(): Any? {
        return when (mode) {
            0 -> activity.intent.getIntExtra(
                "key_from_type",
                1
            )
            else -> activity.binding.placeholder.root.visibility = View.GONE
        }
    }
}
