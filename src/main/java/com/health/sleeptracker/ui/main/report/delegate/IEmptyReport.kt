/*
 * Supplies the monitor activity's OpenFrom value to the empty-report section.
 */
package com.health.sleeptracker.ui.main.report.delegate

import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity

interface IEmptyReport {
  fun getOpenFrom(): SleepMonitorActivity.OpenFrom
}
