/*
 * Draws a ChartView's points as a polyline with dots, optionally filling the area under the line.
 * init binds the chart, takes color, line width and dot radii from XML attributes, then builds the
 * stroke paint, so it must run before draw. draw strokes one path through the non-empty points in
 * list order, tracing the chart's shared shadowPath alongside when useShadow is set, then closes
 * that path down to charY and fills it with shadowPaint. Last it draws a dot for each non-empty
 * point, colored by type, with a larger circle under the selected one.
 */
package com.health.sleeptracker.ui.widget.chart.proxy

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ui.widget.chart.ChartView

class LineChartDrawImpl : ICharDraw {
    private lateinit var chartView: ChartView
    //折线
    private lateinit var lineChartPaint: Paint
    private val linePath = Path()

    /**
     * These defaults stand when attrs is null or an attribute is absent.
     */
    private var lineColor: Int = getColor(R.color.line_chart_bg)
    private var lineWidth = dpToPxAppContext(2f)

    private var pointRadius = dpToPxAppContext(3f) //折线上圆点半径
    private var selectPointRadius = dpToPxAppContext(4.5f)//选中半径


    fun init(chartView: ChartView, attrs: AttributeSet?) {
        this.chartView = chartView
        attrs?.let {
            val typedArray: TypedArray =
                chartView.context.obtainStyledAttributes(attrs, R.styleable.thirteenthIds)
            lineColor = typedArray.getColor(R.styleable.thirteenthIds_lineColor, lineColor)
            lineWidth = typedArray.getDimension(R.styleable.thirteenthIds_lineWidth, lineWidth)
            pointRadius =
                typedArray.getDimension(R.styleable.thirteenthIds_pointRadius, pointRadius)
            selectPointRadius =
                typedArray.getDimension(R.styleable.thirteenthIds_selectPointRadius, selectPointRadius)
            typedArray.recycle()
        }

        lineChartPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }


    fun draw(canvas: Canvas) {
        val filter = chartView.mPoints.filter { !it.isEmpty }
        if (filter.isNotEmpty()) {
            // Both paths persist across draws, so they are cleared first; shadowPath belongs to
            // the chart and is reset only when this pass rebuilds it.
            linePath.reset()
            if (chartView.useShadow) {
                chartView.shadowPath.reset()
            }
            // Kept from the first point so the fill can close back to that x on the baseline.
            var startX = 0f
            filter.forEachIndexed { index, it ->
                if (index == 0) {
                    startX = chartView.pointXToCanvas(filter[0].pointX)
                    val startY = chartView.pointYToCanvas(filter[0].pointY)
                    linePath.moveTo(startX, startY)
                    if (chartView.useShadow) {
                        chartView.shadowPath.moveTo(startX, startY)
                    }
                } else {
                    val currentX = chartView.pointXToCanvas(it.pointX)
                    val currentY = chartView.pointYToCanvas(it.pointY)
                    linePath.lineTo(currentX, currentY)

                    if (chartView.useShadow) {
                        chartView.shadowPath.lineTo(currentX, currentY)
                    }
                }
            }
            // The fill is drawn after the stroke, so it lies on top of the line.
            canvas.drawPath(linePath, lineChartPaint)
            if (chartView.useShadow) {
                //封闭 用作填充渐变区域
                chartView.shadowPath.lineTo(
                    chartView.pointXToCanvas(filter.last().pointX),
                    chartView.charY
                )
                // With first and last points at x 10 and 50, the outline goes down to (50, charY),
                // across to (10, charY), and close() rejoins the first point.
                chartView.shadowPath.lineTo(startX, chartView.charY)
                chartView.shadowPath.close()
                canvas.drawPath(chartView.shadowPath, chartView.shadowPaint)
            }
        }

        // Walks the unfiltered list so index lines up with selectedIndex; iterating the filtered
        // list would shift indices after any empty point.
        chartView.mPoints.forEachIndexed { index, it ->
            if (it.isEmpty) {
                return@forEachIndexed
            }
            val currentX = chartView.pointXToCanvas(it.pointX)
            val currentY = chartView.pointYToCanvas(it.pointY)
            // The chart's shared paint, so its color is overwritten for every point.
            val pointPaint = chartView.pointPaint
            when (it.type) {
                0 -> {
                    pointPaint.color = chartView.normalColor
                }
                1 -> {
                    pointPaint.color = chartView.maxValueColor
                }
                else -> {
                    pointPaint.color = chartView.minValueColor
                }
            }
            // The selected point draws the larger selectPointPaint circle first, then the normal
            // dot over it as a centre.
            if (chartView.selectedIndex == index) {
                canvas.drawCircle(
                    currentX,
                    currentY,
                    selectPointRadius,
                    chartView.selectPointPaint
                )
                canvas.drawCircle(
                    currentX,
                    currentY,
                    pointRadius,
                    chartView.pointPaint
                )
            } else {
                canvas.drawCircle(currentX, currentY, pointRadius, chartView.pointPaint)
            }
        }
    }
}
