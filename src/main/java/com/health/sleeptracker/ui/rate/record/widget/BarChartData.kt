/*
 * Bars and left-axis bounds for one chart; the bounds are vars because BarChartView.bindData
 * widens them in place.
 */
package com.health.sleeptracker.ui.rate.record.widget

data class BarChartData(

    val barDataList: ArrayList<BarData>,

    var leftMaxValue: Int,

    var leftMinValue: Int
) {

    /**
     * The hash uses the current bounds, so it changes after bindData widens them.
     */
    override fun hashCode(): Int {
        var result = leftMaxValue.hashCode()
        result = result * 31 + leftMinValue.hashCode()
        return result * 31 + barDataList.hashCode()
    }

    override fun toString(): String {
        return "BarChartData(leftMaxValue=$leftMaxValue, leftMinValue=$leftMinValue, barDataList=$barDataList)"
    }
}
