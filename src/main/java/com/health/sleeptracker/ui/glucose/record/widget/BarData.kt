/*
 * One chart bar with value, status and time; a padding bar shows an empty slot with no date.
 */
package com.health.sleeptracker.ui.glucose.record.widget

import com.health.sleeptracker.data.BloodGlucoseData

data class BarData(var value: Float, val status: BloodGlucoseData.Status, val addTime: Long,
                   val isPadding: Boolean)
