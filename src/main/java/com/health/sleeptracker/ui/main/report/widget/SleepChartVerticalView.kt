/*
 * Draws sleep stages as adjoining columns from left to right. Each column is as wide as its share
 * of totalDuration and as tall as its barHeight percentage of the view, and every column is capped
 * by yHeight. onMeasure sets yHeight to the full height, and animateHeight replays growth from 0.
 */
package com.health.sleeptracker.ui.main.report.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.health.sleeptracker.model.SleepStagesBean
import kotlin.math.min

class SleepChartVerticalView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : View(context, attributeSet, defaultStyleAttr) {

    // 绘制画笔
    val paint = Paint()

    val stages: MutableList<SleepStagesBean> = ArrayList()
    var totalDuration: Long = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 与控件高度同步
        yHeight = height
    }

    var animator: ObjectAnimator? = null

    @Keep
    var yHeight = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    fun animateHeight() {
        animator?.cancel()
        animator = ObjectAnimator.ofInt(this, "yHeight", 0, height)
        animator?.duration = 1500 // 设置动画时长
        animator?.start()
    }

    // 绘制逻辑
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.reset()
        var xOffset = 0f
        stages.forEachIndexed { index, bean ->
            paint.color = bean.barColor
            // Example: duration 30 of totalDuration 120 on a 400 px view gives a 100 px column.
            // xOffset then advances by that width, so the columns touch.
            val barWidth = bean.duration.toFloat() * width / totalDuration
            val barHeightPercent = bean.barHeight
            // 按百分比换算的高度
            val tempHeight = (height * barHeightPercent / 100)
            // 实际高度
            val height = min(tempHeight, yHeight)

            // The local height shadows the view's own, so this.height is needed for the bottom
            // edge. With a view height of 200, barHeight 50 gives 100 and top 100, using integer
            // division.
            val top = this.height.toFloat() - height
            canvas.drawRect(
                xOffset,
                top,
                xOffset + barWidth,
                this.height.toFloat(),
                paint
            )
            xOffset += barWidth
        }
    }
}
