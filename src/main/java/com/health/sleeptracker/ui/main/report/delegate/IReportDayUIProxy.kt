/*
 * Exposes the day report binding and a call to redraw the day UI.
 */
package com.health.sleeptracker.ui.main.report.delegate

import com.health.sleeptracker.databinding.FragmentSleepReportDayBinding

interface IReportDayUIProxy {
  fun getBinding(): FragmentSleepReportDayBinding

  fun refreshDayUi()
}
