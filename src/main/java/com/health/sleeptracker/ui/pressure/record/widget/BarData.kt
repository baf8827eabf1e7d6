/*
 * One chart column: systolic for the top, diastole for the bottom, a timestamp for its date label,
 * and a flag for blank padding columns.
 */
package com.health.sleeptracker.ui.pressure.record.widget

data class BarData(val systolic: Int, val diastole: Int, val addTime: Long, val isPadding: Boolean)
