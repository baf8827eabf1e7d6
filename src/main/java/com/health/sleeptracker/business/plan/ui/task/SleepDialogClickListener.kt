/*
 * Handles clicks on TaskSleepDialog views, choosing the work by the action number it was built
 * with: 0 closes the dialog, 1 opens the sleep alarm settings, and any other value opens sleep
 * monitoring and then closes the dialog.
 */
package com.health.sleeptracker.business.plan.ui.task

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity

class SleepDialogClickListener(
    private val dialog: TaskSleepDialog,
    private val action: Int,
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                val activity = dialog.activity
                // A new screen starts only from a live AppCompatActivity. Otherwise the click does
                // nothing.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    if (activity is AppCompatActivity) {
                        SleepAlarmSettingActivity.start(activity, SleepAlarmSettingActivity.ClockType.Sleep)
                    }
                }
            }

            else -> {
                val activity = dialog.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    if (activity is AppCompatActivity) {
                        activity.apply {
                            SleepMonitorActivity.handleStart(this, SleepMonitorActivity.OpenFrom.SleepPlanTask)
                            // Dismiss runs only after the monitor screen has started. Action 1
                            // leaves the dialog open.
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }

}
