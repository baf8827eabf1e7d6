/*
 * On a back press, reports a click event that depends on whether the page adds or edits a record,
 * then finishes the activity.
 */
package com.health.sleeptracker.ui.pressure

import androidx.activity.OnBackPressedCallback
import com.health.sleeptracker.track.EventReport

/**
 * Created enabled, so it handles back presses as soon as it is registered.
 */
class PressureBackCallback(
    private val activity: PressureAddActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (activity.dealType) {
            PressureAddActivity.Companion.DealType.ADD -> {
                EventReport.reportEventToAll("BP_AddPage_Back_Click")
            }

            PressureAddActivity.Companion.DealType.Edit -> {
                EventReport.reportEventToAll("BP_EditePage_Back_Click")
            }

            else -> {}
        }
        // Runs for every deal type, including those that report nothing.
        activity.finish()
    }
}
