/*
 * Declares a check of the current item and a setter controlling scrollability.
 */
package com.health.sleeptracker.ui.main.report.delegate

interface ICheckScrollCurrent {
  fun checkCurrent()

  fun setCurrentScrollable(scrollable: Boolean)
}
