/*
 * Bar chart view that draws one rounded bar per entry in values, with the matching entry in labels
 * beneath it, over a horizontal grid with scaled axis labels. onDraw works out each bar's
 * rectangle from the view size and the larger of baseMax and the largest value, stores it in
 * barCoords and draws it. onTouchEvent hit-tests a tap against those stored rectangles, records
 * the chosen index and redraws, so that bar's value is printed above it. Bars are laid out from
 * the left, or from the right when the layout is mirrored.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.applovin.impl.AppHelpers
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.logDebug

import kotlin.math.roundToInt

class BarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barPaint = Paint().apply {
        color = CustomApp.flavor.themeColor()
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val gridPaint = Paint().apply {
        color = ContextCompat.getColor(CTX.app, R.color.color_F5F7FA)
        strokeWidth = 1f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(CTX.app, R.color.color_969799)
        textSize = 30f
    }

    /**
     * Nothing is drawn if values or labels is empty, and a bar whose index has no label gets an
     * empty label. Assigning these lists does not redraw the view.
     */
    var values: ArrayList<Number> = arrayListOf()
    var labels: ArrayList<String> = arrayListOf()
    private var chartHeight = 0f
    private val horizontalPadding = DisplayUtil.dp2px(13f)
    private val cornerRadius = DisplayUtil.dp2px(10f)
    private val gridLineCount = 4
    /**
     * Floor for the y-axis maximum: the scale uses baseMax unless some value exceeds it. For
     * example, baseMax 10 with values 3 and 7 keeps the top label at 10.
     */
    var baseMax = 0f
    /**
     * Index of the tapped bar whose value is printed above it; -1 means none.
     */
    private var selectedIndex = -1
    /**
     * When true, axis labels and the selected value are rounded with roundToInt instead of going
     * through roundTo or plain Float text.
     */
    var integerLabels = false

    /**
     * 存储数据对应的坐标信息
     */
    private val barCoords: HashMap<Int, BarCoord> = HashMap()

    /**
     * 获取item容器中数据的最大值
     */
    private fun getMaxData(): Float {
        // Starts from baseMax, so the result is never below it.
        var maxData = baseMax

        values.forEach {
            maxData = if (it.toFloat() > maxData) it.toFloat() else maxData
        }
        return maxData
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (values.isEmpty() || labels.isEmpty()) return

        val labelPadding = 10f
        // Column reserved beside the plot for the y-axis labels, as wide as the sample text
        // "10.0000". rightMargin is a one-character gap between the labels and the axis.
        val yRightMargin = textPaint.measureText("10.0000")
        val rightMargin = textPaint.measureText("A")
        val fontMetrics = textPaint.fontMetrics
        // One text line plus padding, kept free above the grid and again below it for the x
        // labels.
        val yLabelTextMargin = fontMetrics.descent - fontMetrics.ascent + labelPadding

        val width = width.toFloat()
        val height = height.toFloat()
        chartHeight = height - 2 * yLabelTextMargin
        // Each bar gets an equal share of the width left after the label column and a
        // horizontalPadding on both sides of every bar. For example, width 1000, yRightMargin 120,
        // 7 bars and padding 30 give (1000 - 120 - 420) / 7 ≈ 65.7.
        val barWidth = (width - yRightMargin - (values.size * horizontalPadding * 2)) / values.size

        val gridStep = chartHeight / gridLineCount
        // Draws gridLineCount + 1 lines, from level 0 at the top down to the baseline. Labels
        // count down from the maximum, so max 8 gives 8, 6, 4, 2, 0, and the divisor 4 matches
        // gridLineCount.
        for (level in 0..gridLineCount) {
            val y = level * gridStep
            val value = when (integerLabels) {
                true -> {
                    ((gridLineCount - level) * getMaxData() / 4).roundToInt().toString()
                }
                false -> {
                    roundTo(((gridLineCount - level) * getMaxData() / 4), 2).toString()
                }
            }
            val textWidth = textPaint.measureText(value)
            // When AppHelpers.layoutDirection(CTX) is 1 the layout is mirrored: labels and axis go on the right and the
            // grid runs leftward.
            if (AppHelpers.layoutDirection(CTX) == 1) {
                canvas.drawText(
                    value, width - yRightMargin + rightMargin - 3, y + yLabelTextMargin + textPaint.textSize / 2, textPaint
                )
                canvas.drawLine(width - yRightMargin, y + yLabelTextMargin, 0f, y + yLabelTextMargin, gridPaint)
            } else {
                canvas.drawText(value, yRightMargin - textWidth - rightMargin, y + yLabelTextMargin + textPaint.textSize / 2, textPaint)
                canvas.drawLine(yRightMargin, y + yLabelTextMargin, width, y + yLabelTextMargin, gridPaint)
            }
        }

        // 绘制Y轴
        if (AppHelpers.layoutDirection(CTX) == 1) {
            canvas.drawLine(width - yRightMargin, 0f + yLabelTextMargin, width - yRightMargin, chartHeight + yLabelTextMargin, gridPaint)
        } else {
            canvas.drawLine(yRightMargin, 0f + yLabelTextMargin, yRightMargin, chartHeight + yLabelTextMargin, gridPaint)
        }

        // 绘制X轴
        if (AppHelpers.layoutDirection(CTX) == 1) {
            canvas.drawLine(width - yRightMargin, chartHeight + yLabelTextMargin, 0f, chartHeight + yLabelTextMargin, gridPaint)
        } else {
            canvas.drawLine(yRightMargin, chartHeight + yLabelTextMargin, width, chartHeight + yLabelTextMargin, gridPaint)
        }

        for (i in values.indices) {
            val left = when (AppHelpers.layoutDirection(CTX) == 1) {
                true -> {
                    // Mirrored order: bar i sits i slots to the left of the axis, so index 0 is
                    // nearest the right side.
                    width - yRightMargin - horizontalPadding - (i + 1) * barWidth - i * horizontalPadding * 2
                }
                false -> {
                    (yRightMargin + horizontalPadding) + (i * barWidth) + (i * (horizontalPadding * 2))
                }
            }

            // Bar height is proportional to value / max, so a value equal to the max reaches the
            // top grid line. With chartHeight 400 and max 8, a value of 2 rises 100 px above the
            // baseline.
            val top = chartHeight + yLabelTextMargin - (values[i].toFloat() * chartHeight / getMaxData())
            val right = left + barWidth
            val bottom = chartHeight + yLabelTextMargin
            logDebug("view=======top=$top==bottom=$bottom==left=$left==right=$right")
            // Rectangles are reused per index and refreshed on every draw, so taps are matched
            // against the latest layout. Before the first draw the map is empty and taps select
            // nothing.
            val barCoord = barCoords[i] ?: BarCoord()
            barCoord.apply {
                this.top = top
                this.bottom = bottom
                this.left = left
                this.right = right
            }
            barCoords[i] = barCoord
            if (i == selectedIndex) {
                val textWidth = textPaint.measureText(values[i].toFloat().toString())
                if (integerLabels) {
                    val value = values[i].toFloat().roundToInt().toString()
                    // Centres the text over the bar by shifting it left by half the difference
                    // between the text width and the bar width.
                    canvas.drawText(value, left - (textWidth - barWidth) / 2, top - 6, textPaint)
                } else {
                    val value = values[i].toFloat().toString()
                    canvas.drawText(value, left - (textWidth - barWidth) / 2, top - 6, textPaint)
                }

            }
            // A zero value gets no bar, only its label.
            if (values[i].toFloat() != 0f) {
                val rectF = RectF(left, top, right, bottom)
                canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), barPaint)
                val rectHeight = bottom - top
                // The rounded rect rounds all four corners, and this plain rect repaints the
                // bottom strip so only the top corners stay round. It covers cornerRadius px, or
                // half the bar when the bar is shorter than two radii, so it never reaches above
                // the bar's top.
                canvas.drawRect(
                    left.toFloat(),
                    bottom - if (rectHeight >= cornerRadius.times(2)) {
                        cornerRadius.toFloat()
                    } else {
                        rectHeight / 2
                    },
                    right.toFloat(),
                    bottom.toFloat(),
                    barPaint
                )
            }

            val textX = (left + right) / 2f
            // Labels sit on a baseline 5 px above the view's bottom edge, centred under their bar.
            val textY = height - 5
            val day = labels.getOrNull(i) ?: ""
            canvas.drawText(day, textX - textPaint.measureText(day) / 2, textY.toFloat(), textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // Consuming DOWN makes the view receive the matching UP.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                var temSelect = -1
                run breaking@{
                    // Bounds are strict, so a tap exactly on an edge matches no bar. The first
                    // matching entry wins and the loop stops.
                    barCoords.entries.forEach { entry ->
                        entry.value.run {
                            if (y > top && y < bottom && x > left && x < right) {
                                temSelect = entry.key
                                return@breaking
                            }
                        }
                    }
                }
                logDebug("view=======x=${event.x}==y=${event.y}==temSelect=${temSelect}")
                // Only a hit changes the selection; a tap outside every bar keeps the current one.
                if (temSelect >= DEFAULT_INDEX) {
                    selectedIndex = temSelect
                    invalidate()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private data class BarCoord(var top: Float = 0f,
                                var bottom: Float = 0f,
                                var left: Float = 0f,
                                var right: Float = 0f)

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
