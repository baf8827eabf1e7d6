/*
 * Line chart view that hands drawing to a LineChartDrawImpl and links itself to a
 * LoadFixedWidthDataImpl loader at construction. It declares no data-setting methods of its own.
 */
package com.health.sleeptracker.ui.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.health.sleeptracker.ui.widget.chart.proxy.ICharDraw
import com.health.sleeptracker.ui.widget.chart.proxy.ILoadData
import com.health.sleeptracker.ui.widget.chart.proxy.LineChartDrawImpl
import com.health.sleeptracker.ui.widget.chart.proxy.LoadFixedWidthDataImpl

class AverageLineCharView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ChartView(context, attributeSet, defStyleAttr), ICharDraw, ILoadData {

    val lineDraw = LineChartDrawImpl()

    init {
        // The loader is held only in this local once it is linked to the view.
        val loadData = LoadFixedWidthDataImpl()
        lineDraw.init(this, attributeSet)
        loadData.chartView = this
    }

    override fun drawContent(canvas: Canvas) {
        lineDraw.draw(canvas)
    }
}
