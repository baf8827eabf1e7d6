/*
 * Draws a row of equal-width rounded bars, one per value in data, each over a full-height
 * translucent backdrop. Bar heights are scaled to the larger of the biggest value and minimumMax,
 * so minimumMax keeps small values from filling the whole view.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.health.sleeptracker.R
import com.health.sleeptracker.utils.DisplayUtil

class HomeBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val barPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_84AEFF)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val highlightPaint = Paint().apply {
        color = Color.parseColor("#335E92CE")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    var data: FloatArray = FloatArray(0)

    var minimumMax = 0f

    private fun getMaxData(): Float {
        var max = minimumMax
        data.forEach {
            if (it > max) {
                max = it
            }
        }
        return max
    }

    private val padding = DisplayUtil.dpToPx(4.5f) // 每个柱子之间的间隔

    private val cornerRadius = DisplayUtil.dpToPx(3f).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return

        val viewWidth = width
        val viewHeight = height
        // Each bar has padding on both sides, so neighbouring bars are 2 × padding apart. With
        // width 300, padding 5 and 5 values, barWidth is 50, bar 0 spans 5 to 55 and bar 1 starts
        // at 65.
        val barWidth = (viewWidth - 2 * padding * data.size) / data.size
        repeat(data.size) {
            // 绘制背景色
            val left = padding + it * barWidth + padding * 2 * it
            val right = left + barWidth
            // With height 200 and a maximum of 8, a value of 2 gives top 150, a bar one quarter of
            // the height.
            val top = viewHeight - data[it] * viewHeight / getMaxData()
            val bottom = viewHeight
            canvas.drawRoundRect(RectF(left.toFloat(), 0f, right.toFloat(), bottom.toFloat()), cornerRadius, cornerRadius, highlightPaint)
            // 绘制柱状图
            canvas.drawRoundRect(RectF(left.toFloat(), top, right.toFloat(), bottom.toFloat()), cornerRadius, cornerRadius, barPaint)
        }
    }
}
