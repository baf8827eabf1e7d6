/*
 * Picks the entry point used to open the sleep monitor from the day report's empty state. It reads
 * the night on the day fragment's current pager page: only an empty-event night gives
 * ReportNoData, and every other case gives Report.
 */
package com.health.sleeptracker.ui.main.report

import com.health.sleeptracker.ui.main.report.delegate.IEmptyReport
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity

class EmptyReportOpenFrom(val fragment: SleepReportDayFragment) : IEmptyReport {
    override fun getOpenFrom(): SleepMonitorActivity.OpenFrom {
        val size = fragment.partFragments.size
        return if (size == 0) {
            SleepMonitorActivity.OpenFrom.Report
        } else {
            // currentItem indexes partFragments directly, so it relies on populatePages keeping
            // the pager's pages and that list in the same order. A null entity falls through to
            // Report, just as a sample page does.
            val index = fragment._binding.viewPager.currentItem
            val sleepPart = fragment.partFragments[index]
            if (sleepPart.getEntity()?.isFaker == true) {
                SleepMonitorActivity.OpenFrom.Report
            } else if (sleepPart.getEntity()?.isEmptyEvent == true) {
                SleepMonitorActivity.OpenFrom.ReportNoData
            } else {
                SleepMonitorActivity.OpenFrom.Report
            }
        }
    }
}
