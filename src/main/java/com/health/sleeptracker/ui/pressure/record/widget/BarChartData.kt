/*
 * Holds the chart's bars and left-axis range; hashCode mixes max, min and the list with multiplier
 * 31, matching the three properties equals compares.
 */
package com.health.sleeptracker.ui.pressure.record.widget

data class BarChartData(
    val barDataList: ArrayList<BarData>,
    var leftMaxValue: Int,
    var leftMinValue: Int
) {
    override fun hashCode(): Int {
        var result = leftMaxValue.hashCode()
        result = result * 31 + leftMinValue.hashCode()
        return result * 31 + barDataList.hashCode()
    }

    override fun toString(): String =
        "BarChartData(leftMaxValue=$leftMaxValue, leftMinValue=$leftMinValue, barDataList=$barDataList)"
}
