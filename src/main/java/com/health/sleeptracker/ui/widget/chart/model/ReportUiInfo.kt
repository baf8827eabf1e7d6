package com.health.sleeptracker.ui.widget.chart.model

/**
 * Chart points plus summary figures; max, min and averge are held as strings.
 */
data class ReportUiInfo(
    val points: MutableList<ReportCharPoint>,
    val max: String,
    val min: String,
    val averge: String,
    val avgerAny: Any
)
