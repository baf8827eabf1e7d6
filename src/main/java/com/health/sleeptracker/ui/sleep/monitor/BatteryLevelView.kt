/*
 * Draws the battery glyph entirely in onDraw from the view's current size, so it scales to any
 * layout size. setBatteryLevel clamps the level and invalidates, which triggers the next draw.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A small battery glyph on the night screen's cover: an outline with a cap, filled to the
 * phone's battery level (0..100); the fill turns red at 20 % or less.
 */
class BatteryLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var level = 100

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = resources.displayMetrics.density * 1.2f
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val body = RectF()
    private val rect = RectF()

    /** Shows [batteryLevel] percent (clamped to 0..100). */
    fun setBatteryLevel(batteryLevel: Int) {
        level = batteryLevel.coerceIn(0, 100)
        invalidate()
    }

    fun getBatteryLevel(): Int = level

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = strokePaint.strokeWidth
        // The cap takes 8 % of the width, and the body's outline sits half a stroke inside the
        // edges.
        val capWidth = width * 0.08f
        body.set(stroke / 2, stroke / 2, width - capWidth - stroke / 2, height - stroke / 2)
        val radius = height * 0.15f
        canvas.drawRoundRect(body, radius, radius, strokePaint)
        rect.set(body.right, height * 0.3f, width.toFloat(), height * 0.7f)
        canvas.drawRect(rect, fillPaint)
        val inset = stroke * 1.5f
        val inner = body.width() - inset * 2
        // Example at width 100, height 40 and density 2: the stroke is 2.4 and the cap 8, so the
        // body runs 1.2..90.8 and inset is 3.6. inner is then 89.6 − 7.2 = 82.4, and level 50
        // fills to x = 1.2 + 3.6 + 41.2 = 46.
        rect.set(body.left + inset, body.top + inset, body.left + inset + inner * level / 100f, body.bottom - inset)
        fillPaint.color = if (level <= 20) Color.RED else Color.WHITE
        canvas.drawRect(rect, fillPaint)
        // The cap is drawn with fillPaint before the color is chosen, so the color is set back to
        // white for the next frame's cap.
        fillPaint.color = Color.WHITE
    }
}
