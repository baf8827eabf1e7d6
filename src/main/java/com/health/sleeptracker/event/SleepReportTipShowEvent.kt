/*
 * Holds one Boolean flag, read-only after construction.
 */
package com.health.sleeptracker.event

class SleepReportTipShowEvent(val showTip: Boolean)
