package com.health.sleeptracker.ui.main.report

import com.health.sleeptracker.ui.dialog.CommonBottomActionsDialog

/**
 * The second button of the day report's statistics dialog: closes [dialog], then [mode] 0 counts
 * the record in the statistics again and 1 takes it out.
 */
class DialogKeyListener(
    private val dialog: CommonBottomActionsDialog,
    private val fragment: SleepReportDayPartFragment,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        fragment.setAddStatistics(if (mode == 0) 0 else 1)
    }
}
