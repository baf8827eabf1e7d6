/*
 * Holds only a lateinit ChartView, which must be assigned before any read.
 */
package com.health.sleeptracker.ui.widget.chart.proxy

import com.health.sleeptracker.ui.widget.chart.ChartView

/**
 * 加载步进式 数据
 */
class LoadStepDataImpl : ILoadData {
    lateinit var chartView: ChartView
}
