/*
 * Handles the report container's events, with `type` selecting the handler and the class that
 * `value` is cast to. Types 0 and 2 both clear the red dot when the report tab is selected. Type 1
 * logs a push-opened event and hands the switch to the pager. Types 3 and above change which page
 * fragments may scroll, and each page must implement `ICheckScrollCurrent`.
 */
package com.health.sleeptracker.ui.main.report

import com.health.sleeptracker.R
import com.health.sleeptracker.event.MainSwitched
import com.health.sleeptracker.event.SleepReportSwitch
import com.health.sleeptracker.event.SleepReportTipShowEvent
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.main.health.DispatchRunnable
import com.health.sleeptracker.ui.main.report.delegate.ICheckScrollCurrent

class SleepReportFragmentCallback(
    private val fragment: SleepReportFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val nextId = (value as MainSwitched).switchType
                if (nextId == R.id.nav_report) {
                    SleepReportFragment.resetRedDot()
                }
            }
            1 -> {
                val switch = (value as SleepReportSwitch)
                // Every `SleepReportSwitch` event is logged as coming from a push.
                EventReport.reportEvent(
                    "Report_Show",
                    false,
                    "From" to "Push"
                )
                val binding = fragment._binding
                // Posting to the pager defers the switch until the pager's current layout and
                // message work has run.
                binding.viewPager.post(DispatchRunnable(binding, fragment, 2, switch))
            }
            2 -> {
                val id = (value as MainSwitched).switchType
                if (id == R.id.nav_report) {
                    SleepReportFragment.resetRedDot()
                }
            }
            3 -> {
                val index = fragment._binding.viewPager.currentItem
                // The page at `currentItem` must implement `ICheckScrollCurrent`, or the cast
                // throws.
                val f = fragment.fragments[index]
                (f as ICheckScrollCurrent).let {
                    it.setCurrentScrollable(true)
                }
            }
            else -> {
                val show = (value as SleepReportTipShowEvent).showTip
                // When the tip is shown, only the current page stays scrollable. For example, with
                // 3 pages and `currentItem` 1, the pages get false, true, false. A hidden tip
                // leaves every page unchanged.
                if (show) {
                    fragment.fragments.forEachIndexed { index, f ->
                        (f as ICheckScrollCurrent).let {
                            it.setCurrentScrollable(index == fragment._binding.viewPager.currentItem)
                        }
                    }
                }
            }
        }
    }

}
