/*
 * Axis bounds and bars for one chart, which setData rewrites in place.
 */
package com.health.sleeptracker.ui.glucose.record.widget

data class BarChartData(
    var leftMaxValue: Float,
    var leftMinValue: Float,
    val barDataList: ArrayList<BarData>
)
