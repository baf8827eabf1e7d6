/*
 * Holds one report day's values; only the day fields and isEmpty must be given, while sleep times
 * default to null and measures to zero.
 */
package com.health.sleeptracker.ui.main.report.model

data class ReportDbEntity(
    val dayOfWeek: Int,
    val dayOfMonth: Int,
    val isEmpty: Boolean,
    val sleepStartTime: Long? = null,
    val sleepEndTime: Long? = null,
    val averageDb: Int = 0,
    val snoreDuration: Long = 0L,
    val snoreDb: Int = 0,
)
