package com.health.sleeptracker.ui.main.report.model

/**
 * Only the day fields are required; isEmpty defaults to false, everything else to null.
 */
data class ReportSleepEntity(
    val sleepId: Long? = null,
    val dayOfWeek: Int,
    val dayOfMonth: Int,
    val isEmpty: Boolean = false,
    val sleepStartTime: Long? = null,
    val sleepEndTime: Long? = null,
    val inBedDuration: Long? = null,
    val sleepDuration: Long? = null,
    val score: Int? = null
)
