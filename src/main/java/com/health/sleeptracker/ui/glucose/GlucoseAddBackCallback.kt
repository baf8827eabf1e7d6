/*
 * Handles the back press on the glucose screen by reporting a back-click event chosen by the deal
 * type (ADD or Edit) and then closing the activity.
 */
package com.health.sleeptracker.ui.glucose

import androidx.activity.OnBackPressedCallback
import com.health.sleeptracker.track.EventReport

class GlucoseAddBackCallback(private val activity: GlucoseAddActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (activity.dealType) {
            GlucoseAddActivity.Companion.DealType.ADD -> {
                EventReport.reportEventToAll("BS_AddPage_Back_Click")
            }

            GlucoseAddActivity.Companion.DealType.Edit -> {
                EventReport.reportEventToAll("BS_EditePage_Back_Click")
            }

            else -> {
            }
        }

        // Runs for every deal type, including ones that report no event.
        activity.finish()
    }
}
