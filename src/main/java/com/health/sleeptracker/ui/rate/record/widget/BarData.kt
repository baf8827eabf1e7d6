/*
 * One bar holds the record id, bpm, status and its style result, and the time it was added.
 * isPadding selects the placeholder bar shape.
 */
package com.health.sleeptracker.ui.rate.record.widget

import com.health.sleeptracker.data.RateData

data class BarData(
    val cid: Long,
    val bpm: Int,
    val status: RateData.Status,
    val statusResult: RateData.StatusResult,
    val addTime: Long,
    val isPadding: Boolean
)
