/*
 * Bar chart laid out with a fixed step per point, which can be wider than the view and then
 * slides. updateData copies the points and may prepend an empty placeholder. It then places bars
 * pointSpace apart, lays out the y-axis labels, tints the largest bar and bottom strip, and sets
 * the slide bounds before a redraw. setData and setChartData wait until the view is sized; drawing
 * goes to a BarChartDrawImpl.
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
import com.health.sleeptracker.ui.widget.chart.proxy.LoadStepDataImpl
import kotlin.math.max

/**
 * 条形统计图
 */
class BarChartView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ChartView(context, attributeSet, defStyleAttr), ICharDraw, ILoadData {

    val barDraw = BarChartDrawImpl()
    val stepLoader = LoadStepDataImpl()

    init {
        barDraw.init(this, attributeSet)
        // Links the step loader back to this view; needClearCharLeft is set here, as in
        // LineChartView.
        stepLoader.chartView = this
        needClearCharLeft = true
    }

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
        if (mPoints.isEmpty()) {
            return
        }
        this.selectedIndex = -1
        // A copy of the caller's list is kept, so the placeholder added below stays out of the
        // caller's list.
        this.mPoints = ArrayList(mPoints)

        // 空数据一个
        val tmpSlideX = if (useStartFaker) {
            // A clone of the first point, flagged isEmpty, goes in at index 0, and the real points
            // start fakerWidth from the left.
            this.mPoints.add(
                0,
                this.mPoints.first().clone().apply {
                    this.isEmpty = true
                }
            )
            //补位宽度
            fakerWidth
        } else {
            0f
        }

        var currentX = tmpSlideX
        var selectValue = 0f
        var maxIndex = 0
        var minValue = 0f
        this.mPoints.forEachIndexed { index, it ->
            if(!useStartFaker || index != 0) {
                // Strictly greater, so the first of equal maxima wins; values of 0 or below leave
                // maxIndex at 0.
                if (it.xInfo.value > selectValue) {
                    selectValue = it.xInfo.value
                    maxIndex = index
                }
                if (index == 0 || it.xInfo.value < minValue) {
                    minValue = it.xInfo.value
                }
                // 设置选中范围
                it.startX = currentX
                // The list is a copy, but the point objects are the caller's, so these positions
                // are written onto them.
                it.pointX = currentX +pointSpace/2
                currentX += pointSpace
            }
        }
        this.yAxisList = ArrayList(yAxisList)
        // Labels are spaced evenly over charHeight upward from charY; at least two labels are
        // needed for a nonzero divisor.
        val distance = charHeight / (this.yAxisList.size - 1)
        this.yAxisList.forEachIndexed { index, info ->
            info.valueInChar = charY - index * distance + yTextHeight / 2
            yTextPaint.getTextBounds(info.showText, 0, info.showText.length, textRect)
            // Keeps the widest label seen across calls and never shrinks.
            yTextWidth = max(yTextWidth, textRect.width())
        }
        // The first and last labels bound the range, so ascending order is expected.
        yMin = this.yAxisList.first().value
        yMax = this.yAxisList.last().value

        this.mPoints.forEachIndexed { index, it ->
            val startY = it.pointY
            val bottomY = originY - xTextHeight - bottomPadding
            // Only the largest bar gets the vertical gradient, down to the baseline above the x
            // labels.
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

        // Horizontal gradient along the x-label row, up to buttomShadowWidth and clamped beyond
        // it.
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

        // With the placeholder on, xMin comes from the placeholder entry.
        xMin = this.mPoints.first().pointX
        xMax = this.mPoints.last().pointX

        // pointSpace is not derived here; a positive preset gives each point a fixed slot, which
        // can make the content wider than the view.
        if (pointSpace > 0) {
            drawWidth = pointSpace * this.mPoints.size - pointXEnd
            val finalWidth = if (useStartFaker) {
                // The placeholder takes fakerWidth rather than a full pointSpace.
                pointSpace * (this.mPoints.size - 1) + fakerWidth
            } else {
                pointSpace * this.mPoints.size
            }
            // E.g. viewWidth 400, charX 40, pointXEnd 10 and 10 points at pointSpace 50 give
            // finalWidth 500 and slideX -150. That becomes minSlideX, and slideX stays -150 only
            // when xScrollMax is set; otherwise it resets to 0.
            slideX = viewWidth - charX - pointXEnd - finalWidth
            // Content that fits keeps slideX at 0 and leaves minSlideX unchanged.
            if (slideX > 0) {
                slideX = 0f
            } else {
                minSlideX = slideX
                if (!xScrollMax) {
                    slideX = 0f
                }
            }
        } else {
            // Without a step, the chart fills the view and the two slide bounds coincide.
            drawWidth = viewWidth - charStartX - pointXEnd
            minSlideX = maxSlideX
        }
        postInvalidate()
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
