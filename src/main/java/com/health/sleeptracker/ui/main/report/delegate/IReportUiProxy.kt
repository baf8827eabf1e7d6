/*
 * Lets callers show or hide the report's empty-state view.
 */
package com.health.sleeptracker.ui.main.report.delegate

interface IReportUiProxy {
  fun setEmptyVisible(visible: Boolean)
}
