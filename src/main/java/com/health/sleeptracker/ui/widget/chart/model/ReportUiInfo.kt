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
) {
    /** The points belong to the previous period (drawn as the comparison series). */
    var isPre: Boolean = false

    /** The chart starts folded (collapsed). */
    var initFold: Boolean = false
}
