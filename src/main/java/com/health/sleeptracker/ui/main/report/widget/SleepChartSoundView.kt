/*
 * Draws a row of 1dp volume bars for a list of sound records. Each record's first bar is placed by
 * its time between minTime and maxTime, and the rest of its bars follow right after it. Bars are
 * painted into an offscreen layer and then covered with gradientShader using SRC_IN, so the
 * gradient shows only where bars exist; nothing is drawn while gradientShader is null. Some bars
 * are drawn at highlightVolume according to highlightRange. Every bar height is capped by yHeight,
 * which animateHeight grows from 0 to the view height.
 */
package com.health.sleeptracker.ui.main.report.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.model.SleepRecordPlayBean
import kotlin.math.min

class SleepChartSoundView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : View(context, attributeSet, defaultStyleAttr) {


    var minTime: Long = 0

    var maxTime: Long = 0

    /**
     * The first value is a record index in datas, and the second is a bar index within that
     * record.
     */
    var highlightRange: Pair<Int, Int> = 0 to 0
    var highlightVolume: Int = INITIAL_VALUE

    // 绘制画笔
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = getColor(R.color.white_66) }
    val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    // 每个矩形的宽度（1dp转换为像素）
    val barWidth = 1.dpToPxAppContext().toFloat()

    // 矩形之间的间隔（与宽度相同）
    val barGap = barWidth

    // 用于裁剪的rect(和控件高度一样)
    val clipRect = RectF()

    // 音频数据列表
    val datas: MutableList<SleepRecordPlayBean> = mutableListOf()

    // 最大音量
    val maxVolume = 120

    // 每个音频数据最多绘制的音量条数
    val volumesPerBar = 3

    // 渐变色着色器
    var gradientShader: LinearGradient? = null

    // 列数
    var columnCount = 0

    var animator: ObjectAnimator? = null

    @Keep
    var yHeight = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Cancelling here stops the animator from updating a view that is no longer attached.
     */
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


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (gradientShader != null) {
            paint.reset()
            paint.color = getColor(R.color.white_66)
            val targetLayer = canvas.saveLayer(clipRect, paint)
            var xOffset = 0f
            // 当前绘制到第几个音频数据了（对应的是第几根柱子）
            var currentBar = 0
            var isFull = false
            // 遍历每个音频数据
            loop@ for (item in datas) {
                // 每个音频数据最多绘制 volumesPerBar 根音量条
                val volumes = item.volumes
                for (i in volumes.take(volumesPerBar).indices) {
                    val volumeItem = volumes.take(volumesPerBar)[i]
                    // 高亮的时候，要统一高度
                    var isHighlight = false
                    // Example: minTime 0, maxTime 1000, time 250 and width 400 give left 100. If
                    // left falls behind xOffset, the rest of this record's bars are skipped, but
                    // currentBar still advances.
                    val left = if (i == 0) {
                        // 第一根根据时间戳计算左边距
                        var left =
                            (volumeItem.time - minTime).toFloat() / (maxTime - minTime) * width
                        if (left < xOffset) {
                            break
                        }
                        val step = barWidth + barGap
                        // Example with barWidth 3 px: step is 6 and maxShift is 18. With width 300
                        // and left 295 the edge test passes, and with xOffset 200 the bar moves to
                        // 277, which leaves room for the next bars at 283, 289 and 295.
                        if (2 * step + left > width) {
                            // 靠近右边缘时，与上一次绘制位置的距离最多为 volumesPerBar 个间距
                            val maxShift = step * volumesPerBar
                            if (left - xOffset > maxShift) {
                                xOffset = left - maxShift
                                left = xOffset
                            }
                        }
                        left
                    } else {
                        // 后序绘制紧跟上一根
                        xOffset
                    }
                    // 音量柱子的高度（根据音量 / 最大音量 * 控件高度）
                    val volume = volumeItem.volume.toFloat()
                    // In the highlighted record, the bar at the second index is highlighted, or
                    // the record's last bar if nothing is highlighted yet. Later records, and a
                    // bar that would reach the edge, are highlighted only while isFull is false.
                    // With the defaults, the first bar gets highlightVolume 0 and so zero height.
                    val currentVolume = if (currentBar == highlightRange.first) {
                        if (i == highlightRange.second) {
                            isHighlight = true
                        } else if (i == volumesPerBar - 1 && !isFull) {
                            isHighlight = true
                        }
                        if (isHighlight) highlightVolume.toFloat() else volume
                    } else if (currentBar > highlightRange.first && !isFull) {
                        isHighlight = true
                        highlightVolume.toFloat()
                    } else {
                        // 评估是否到控件边缘了
                        if (!isFull && left + barWidth + barGap > width) {
                            isHighlight = true
                            highlightVolume.toFloat()
                        } else {
                            volume
                        }
                    }
                    // Volume 60 of 120 on a 200 px view gives 100 px. Values over 120 clamp to
                    // full height, and while yHeight is 40 the bar is 40 px.
                    val progress = currentVolume / maxVolume
                    val barHeight = (min(
                        (if (progress > 1) 1f else progress) * height,
                        yHeight.toFloat()
                    ))
                    val top = height.toFloat() - barHeight
                    canvas.drawRect(left, top, left + barWidth, height.toFloat(), paint)
                    if (isHighlight) {
                        isFull = true
                    }
                    xOffset = barWidth + barGap + left
                    if (xOffset > width) {
                        break@loop
                    }
                }
                currentBar += 1
            }

            paint.xfermode = xfermode
            // 设置渐变色渲染
            paint.shader = gradientShader
            // 渐变色与已绘制的音量条混合
            canvas.drawRect(clipRect, paint)
            paint.xfermode = null
            // Restoring the layer composites the masked bars onto the canvas.
            canvas.restoreToCount(targetLayer)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (width == 0 || height == 0) return
        updateLayout()
    }

    /**
     * Example: width 300 with a 6 px step gives columnCount 50. clipRect bounds both the layer and
     * the gradient pass in onDraw.
     */
    fun updateLayout() {
        clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
        // 总共能绘制多少根音量条
        columnCount = (width / (barWidth + barGap)).toInt()
    }

    companion object {
        // 初始值
        private const val INITIAL_VALUE = 0
    }

}
