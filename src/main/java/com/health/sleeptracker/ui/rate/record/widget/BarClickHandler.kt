/*
 * Pairs a BarChartView with its BarAdapter and adds no behaviour beyond the empty OnBarClick.
 */
package com.health.sleeptracker.ui.rate.record.widget

class BarClickHandler(
    val view: BarChartView,
    val adapter: BarChartView.BarAdapter
) : BarChartView.OnBarClick
