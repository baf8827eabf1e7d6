/*
 * Reacts to scroll changes on a report page according to `type`: 0 treats `fragment` as the day
 * report, 1 as the month report and any other value as the week report. Every branch first casts
 * `fragment` to that class, then calls `resetMusicView()` on the hosting `MainActivity` when there
 * is one. The day branch also debounces a refresh.
 */
package com.health.sleeptracker.ui.main.report

import android.view.View
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.MainActivity

class ReportScrollListener(
    private val fragment: BaseFragment<*>,
    private val type: Int
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when (type) {
            0 -> {
                // The cast throws `ClassCastException` if `type` does not match the fragment's
                // actual class, so callers must pair them correctly.
                fragment as SleepReportDayFragment
                fragment.handler3.also {
                    // The pending run is removed before it is reposted, so `refreshRunnable` fires
                    // once, `debounceDelayMs` after the last scroll event of a burst.
                    it.removeCallbacks(fragment.refreshRunnable)
                    it.postDelayed(fragment.refreshRunnable, fragment.debounceDelayMs)
                }
                // Hosts other than `MainActivity` get no music-view reset.
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity)
                        .resetMusicView()
                }
            }
            1 -> {
                fragment as SleepReportMonthFragment
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity)
                        .resetMusicView()
                }
            }
            else -> {
                // This branch handles every `type` other than 0 and 1.
                fragment as SleepReportWeekFragment
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity)
                        .resetMusicView()
                }
            }
        }
    }

}
