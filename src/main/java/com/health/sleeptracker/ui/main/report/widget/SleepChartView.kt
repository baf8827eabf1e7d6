/*
 * Fills the view with three equal horizontal bands, drawn top to bottom in colorLeft, colorCenter
 * and colorRight.
 */
package com.health.sleeptracker.ui.main.report.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.health.sleeptracker.R

class SleepChartView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : View(context, attributeSet, defaultStyleAttr) {

    // 绘制画笔
    private val paint = Paint()

    // 颜色
    private val colorStart = ContextCompat.getColor(context,R.color.theme)
    private val colorMiddle = "#669F44F8".toColorInt()
    private val colorEnd = "#B39F44F8".toColorInt()
    private val colorItem = "#FF9F44F8".toColorInt()
    val colorLeft = "#33FFDF6F".toColorInt()
    val colorCenter = "#336CFFDC".toColorInt()
    val colorRight = "#334160ED".toColorInt()

    /**
     * The section height is a float, so a 301 px view gives bands ending near 100.3, 200.7 and 301
     * px, with no gap and no leftover row.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.reset()
        // 高度均分
        val sectionHeight = height / 3f

        // 第一块
        paint.color = colorLeft
        canvas.drawRect(0f, 0 * sectionHeight, width.toFloat(), 1 * sectionHeight, paint)


        // 第二块
        paint.color = colorCenter
        canvas.drawRect(0f, 1 * sectionHeight, width.toFloat(), 2 * sectionHeight, paint)

        // 第三块
        paint.color = colorRight
        canvas.drawRect(
            0f,
            2 * sectionHeight,
            width.toFloat(),
            3 * sectionHeight,
            paint
        )
    }
}
