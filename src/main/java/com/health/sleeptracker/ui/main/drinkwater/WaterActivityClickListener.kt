/*
 * Routes clicks on the water screen by the action id given at construction: 0 goes back, 1 opens
 * water reminder editing, and any other id opens history.
 */
package com.health.sleeptracker.ui.main.drinkwater

import android.view.View
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.ui.remind.ReminderEditActivity
import com.health.sleeptracker.utils.MMKVUtils

class WaterActivityClickListener(private val activity: WaterActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (actionId) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                ReminderEditActivity.start(activity, ArticlesType.Water)
                // After the reminder editor is opened, the stored guide flag is cleared and the
                // goal layout is hidden.
                MMKVUtils.putBoolean("KEY_DRINK_WATER_CLOCK_GUIDE", false, false)
                activity.binding.goalLayout.visibility = View.GONE
            }
            else -> {
                // History is skipped while the activity reports drinking.
                if (!activity.drinking) {
                    WaterHistoryActivity.start()
                }
            }
        }
    }
}
