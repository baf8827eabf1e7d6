/*
 * Bar chart that spreads its bars evenly across the view width. updateData places the y-axis
 * labels, splits the width between the insets by the number of points, and places each bar. It
 * then tints the largest bar and the bottom strip with gradients and requests a redraw. setInsets,
 * setData and setChartData all end in updateData, and the last two wait until the view is sized.
 * Drawing goes to a BarChartDrawImpl.
 */
package com.health.sleeptracker.ui.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
import com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint
import com.health.sleeptracker.ui.widget.chart.proxy.BarChartDrawImpl
import com.health.sleeptracker.ui.widget.chart.proxy.ICharDraw
import com.health.sleeptracker.ui.widget.chart.proxy.ILoadData
import com.health.sleeptracker.ui.widget.chart.proxy.LoadFixedWidthDataImpl
import kotlin.math.max

class AverageBarCharView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ChartView(context, attributeSet, defStyleAttr), ICharDraw, ILoadData {

    /**
     * Draws the bars in drawContent; setBarStyle sets its width and corner radii, and updateData
     * may replace the width.
     */
    val barDraw = BarChartDrawImpl()
    /**
     * Linked back to this view in init; this class makes no other calls on it.
     */
    val loadData = LoadFixedWidthDataImpl()

    /** Insets (px) left and right of the bar area, and the gap between bars (-1: keep the bar width). */
    private var insetStart = 0f
    private var insetEnd = 0f
    private var barGap = -1f

    init {
        // Runs while the view is constructed and passes the XML attributes on to the bar drawer.
        barDraw.init(this, attributeSet)
        loadData.chartView = this
    }

    /**
     * Turns the tip background on, as BarChartView does; LineChartView turns it off.
     */
    override fun init() {
        needDrawTipBg = true
    }

    override fun drawContent(canvas: Canvas) {
        barDraw.draw(canvas)
    }

    /**
     * 添加数据
     */
    fun updateData(mPoints: MutableList<ReportCharPoint>, yAxisList: List<AxisInfo>) {
        // Empty input returns at once and keeps the previous points, axis and selection, since the
        // layout below reads the first and last points.
        if (mPoints.isEmpty()) {
            return
        }
        // A new data set starts with no bar selected.
        this.selectedIndex = -1
        // The axis list is copied, but its AxisInfo items are shared, so valueInChar is written
        // onto the caller's objects; the points list is stored as passed, not copied.
        this.yAxisList = ArrayList(yAxisList)
        // Labels are spaced evenly over charHeight, the first at charY and each later one distance
        // higher; e.g. charHeight 300 and 4 labels give distance 100, so label 2 sits at charY -
        // 200 + yTextHeight / 2. At least two labels are needed for a nonzero divisor.
        val distance = charHeight / (this.yAxisList.size - 1)
        this.yAxisList.forEachIndexed { index, info ->
            info.valueInChar = charY - index * distance + yTextHeight / 2
            yTextPaint.getTextBounds(info.showText, 0, info.showText.length, textRect)
            // yTextWidth keeps the widest label seen across calls and never shrinks.
            yTextWidth = max(yTextWidth, textRect.width())
        }

        // The first and last labels bound the plotted range, so the list is expected in ascending
        // order.
        yMin = this.yAxisList.first().value
        yMax = this.yAxisList.last().value

        this.mPoints = mPoints
        // E.g. viewWidth 400, charStartX 40, pointXEnd 10, no insets and 7 points give drawWidth
        // 350 and pointSpace 50.
        drawWidth = viewWidth - charStartX - pointXEnd - insetStart - insetEnd
        pointSpace = drawWidth / this.mPoints.size
        // With barGap 10 and pointSpace 50 a bar is 40 px wide; a gap wider than the spacing is
        // clamped to a 1 px bar. Negative gaps keep setBarStyle's width.
        if (barGap >= 0f) {
            barDraw.barWidth = (pointSpace - barGap).coerceAtLeast(1f)
        }
        // The first slot starts half a spacing into the bar area, and each pointX lies a further
        // half spacing right of its startX.
        var currentX = charMarginStart2Y + insetStart + pointSpace / 2
        var selectValue = 0f
        var maxIndex = 0
        var minValue = 0f
        this.mPoints.forEachIndexed { index, it ->
            if (it.xInfo.value > selectValue) {
                selectValue = it.xInfo.value
                maxIndex = index
            }
            if (index == 0 || it.xInfo.value < minValue) {
                minValue = it.xInfo.value
            }
            // 设置选中范围
            it.startX = currentX
            it.pointX = currentX + pointSpace / 2
            currentX += pointSpace
        }
        this.mPoints.forEachIndexed { index, it ->
            val startY = it.pointY
            val bottomY = originY - xTextHeight - bottomPadding
            // Only the largest bar gets a vertical gradient, from its pointY down to the baseline
            // above the x labels and bottom padding.
            if (useShadow && index == maxIndex) {
                val shp = LinearGradient(
                    0f,
                    startY,
                    0f,
                    bottomY,
                    ContextCompat.getColor(
                        context, R.color.line_chart_shp_start
                    ),
                    ContextCompat.getColor(
                        context, R.color.line_chart_shp_end
                    ),
                    Shader.TileMode.CLAMP
                )
                shadowPaint.shader = shp

            }
        }
        // Horizontal gradient along the x-label row, from the left edge to buttomShadowWidth and
        // clamped beyond it.
        if (useBottomShadow) {
            val bottom_shp = LinearGradient(
                0f,
                originY - bottomPadding - xTextHeight / 2,
                buttomShadowWidth,
                originY - bottomPadding - xTextHeight / 2,
                ContextCompat.getColor(context, R.color.line_chart_bot_shp_start),
                ContextCompat.getColor(context, R.color.line_chart_bot_shp_end),
                Shader.TileMode.CLAMP
            )
            bottomShadowPaint.shader = bottom_shp
        }
        xMin = this.mPoints.first().pointX
        xMax = this.mPoints.last().pointX
        // Sets the lower slide bound to the upper one, so the evenly spread bars have no slide
        // range.
        minSlideX = maxSlideX
        postInvalidate()
    }

    /**
     * The same radius goes into all eight corner values (x and y for each corner). A barGap of 0
     * or more replaces this width at the next layout.
     */
    fun setBarStyle(barWidth: Float, cornerRadius: Float, tipWidth: Float) {
        barDraw.barWidth = barWidth
        barDraw.cornerRadius = cornerRadius
        barDraw.corners = FloatArray(8) { cornerRadius }
        this.tipSelectWidth = tipWidth
    }

    /**
     * Side insets of the bar area and the gap between neighbouring bars (px): the bars then share
     * the width left between the insets. Redraws with the current data.
     */
    fun setInsets(left: Float, right: Float, barGap: Float) {
        insetStart = left
        insetEnd = right
        this.barGap = barGap
        // Relayout needs stored points and at least two axis labels; otherwise only a redraw is
        // queued, and the insets apply at the next updateData.
        if (mPoints.isNotEmpty() && yAxisList.size > 1) {
            runWhenSized { updateData(mPoints, yAxisList) }
        } else {
            postInvalidate()
        }
    }

    /** [updateData], once the view has its size. */
    fun setData(points: MutableList<ReportCharPoint>, yAxisList: List<AxisInfo>) =
        runWhenSized { updateData(points, yAxisList) }

    /**
     * Same as setData under another name.
     */
    fun setChartData(points: MutableList<ReportCharPoint>, yAxisList: List<AxisInfo>) =
        setData(points, yAxisList)
}
