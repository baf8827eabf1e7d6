/*
 * Draws each non-empty point of a ChartView as a vertical rounded bar from the point's canvas
 * position down to the chart's charY baseline. init must run before draw: it binds the chart,
 * reads bar width and radius from XML attributes, and builds the paint, all of which draw relies
 * on.
 */
package com.health.sleeptracker.ui.widget.chart.proxy

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ui.widget.chart.ChartView

class BarChartDrawImpl : ICharDraw {
    private lateinit var chartView: ChartView
    private lateinit var barPaint: Paint
    var barWidth = dpToPxAppContext(4f)
    private val barPath = Path()
    lateinit var corners: FloatArray
    var cornerRadius = dpToPxAppContext(2f)

    fun init(chartView: ChartView, attrs: AttributeSet?) {
        this.chartView = chartView
        // Eight values, an x/y radius pair for each of the four corners, as Path.addRoundRect
        // expects; rebuilt below when attributes override the radius.
        corners = FloatArray(8) { cornerRadius }
        attrs?.let {
            val typedArray: TypedArray =
                chartView.context.obtainStyledAttributes(attrs, R.styleable.secondIds)
            barWidth = typedArray.getDimension(R.styleable.secondIds_barWidth, barWidth)
            cornerRadius =
                typedArray.getDimension(R.styleable.secondIds_barRadius, cornerRadius)
            corners = floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            )
            // Recycled once both dimensions are read, since the TypedArray must not be used
            // afterwards.
            typedArray.recycle()
        }
        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    fun draw(canvas: Canvas) {
        // Empty points get no bar, and with none left nothing is drawn.
        val filter = chartView.mPoints.filter { !it.isEmpty }
        if (filter.isEmpty()) {
            return
        }

        filter.forEach {
            // One path is reused for every bar, so without reset each drawPath would repaint all
            // earlier bars too.
            barPath.reset()
            val centerX = chartView.pointXToCanvas(it.pointX)
            val centerY = chartView.pointYToCanvas(it.pointY)
            // Top is the point's y and bottom is charY; at density 2 a 4dp width is 8px, so
            // centerX 100 spans x 96 to 104.
            val rectF = RectF(
                centerX - barWidth / 2,
                centerY,
                centerX + barWidth / 2,
                chartView.charY
            )
            barPath.addRoundRect(rectF, corners, Path.Direction.CW)
            // Type 0 uses normalColor, 1 maxValueColor, and any other value minValueColor.
            when (it.type) {
                0 -> barPaint.color = chartView.normalColor
                1 -> barPaint.color = chartView.maxValueColor
                else -> barPaint.color = chartView.minValueColor
            }
            canvas.drawPath(barPath, barPaint)
        }
    }
}
