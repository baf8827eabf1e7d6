/*
 * Open line chart view that draws through a LineChartDrawImpl. At construction it links to a
 * LoadStepDataImpl loader and sets needClearCharLeft.
 */
package com.health.sleeptracker.ui.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.health.sleeptracker.ui.widget.chart.proxy.ICharDraw
import com.health.sleeptracker.ui.widget.chart.proxy.ILoadData
import com.health.sleeptracker.ui.widget.chart.proxy.LineChartDrawImpl
import com.health.sleeptracker.ui.widget.chart.proxy.LoadStepDataImpl

open class LineChartView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ChartView(context, attributeSet, defStyleAttr), ICharDraw, ILoadData {

    val lineDraw = LineChartDrawImpl()

    init {
        val stepLoader = LoadStepDataImpl()
        lineDraw.init(this, attributeSet)
        stepLoader.chartView = this
        needClearCharLeft = true
    }

    /**
     * Final, so subclasses cannot turn the tip background back on or replace the line drawer in
     * drawContent.
     */
    final override fun init() {
        needDrawTipBg = false
    }

    final override fun drawContent(canvas: Canvas) {
        lineDraw.draw(canvas)
    }
}
