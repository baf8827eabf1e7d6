/*
 * Pairs a chart with its adapter under the empty OnBarClick interface and adds no behavior.
 */
package com.health.sleeptracker.ui.pressure.record.widget

class BarClickListener(
    val chart: BarChartView,
    val adapter: BarChartView.BarAdapter
) : BarChartView.OnBarClick
