/*
 * Holds only a lateinit ChartView, which must be assigned before any read.
 */
package com.health.sleeptracker.ui.widget.chart.proxy

import com.health.sleeptracker.ui.widget.chart.ChartView

/**
 * 加载 固定间隔数据
 */
class LoadFixedWidthDataImpl : ILoadData {
    lateinit var chartView: ChartView
}
