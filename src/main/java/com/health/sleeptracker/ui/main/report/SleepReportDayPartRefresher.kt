/*
 * Runs deferred work for a day-report page. Types 0 and 1 both call `checkShowNative(false)`. Any
 * other type starts the page's chart and bar animations, but only while the fragment is resumed.
 */
package com.health.sleeptracker.ui.main.report

import com.facebook.bolts.PostedRunnable

class SleepReportDayPartRefresher(
    private val fragment: SleepReportDayPartFragment,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                fragment.checkShowNative(false)
            }
            1 -> {
                fragment.checkShowNative(false)
            }
            else -> {
                // A run that arrives after the fragment has paused does nothing.
                if (fragment.isResumed) {
                    fragment._binding.sleepStagesView.also {
                        // `hasData` is set before posting, so repeated runs post the chart work
                        // only once while the flag stays true.
                        if (!it.hasData) {
                            it.hasData = true
                            it.binding.chartView.post(PostedRunnable(it, 18))
                        }
                    }
                    fragment._binding.sleepSoundView.setBarAnimation()
                    fragment._binding.extraSoundView.setBarAnimation()
                }
            }
        }

    }

}
