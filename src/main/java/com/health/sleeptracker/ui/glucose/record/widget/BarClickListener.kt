/*
 * Pairs a chart view with its bar adapter as an OnBarClick, which declares no methods.
 */
package com.health.sleeptracker.ui.glucose.record.widget

class BarClickListener(
    val view: BarChartView,
    val adapter: BarChartView.BarAdapter
) :BarChartView.OnBarClick {

}
