package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A ring split into three arcs whose lengths are the shares [highProgress], [middleProgress] and
 * [lowProgress] (each 0..1, together 1), drawn clockwise from the top in that order. With no
 * shares set the ring is drawn empty (track colour only). Call invalidate() after changing them.
 */
class CircleScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var highProgress: Float = 0f
    var middleProgress: Float = 0f
    var lowProgress: Float = 0f

    private val strokeWidthPx = dp(14f)
    private val defaultSizePx = dp(120f).toInt()
    private val oval = RectF()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = TRACK_COLOR
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.BUTT
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize(defaultSizePx, widthMeasureSpec)
        val h = resolveSize(defaultSizePx, heightMeasureSpec)
        val size = minOf(w, h)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidthPx / 2f
        oval.set(
            paddingLeft + half,
            paddingTop + half,
            width - paddingRight - half,
            height - paddingBottom - half
        )
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        var start = -90f
        listOf(highProgress to HIGH_COLOR, middleProgress to MIDDLE_COLOR, lowProgress to LOW_COLOR)
            .forEach { (share, color) ->
                val sweep = 360f * share.coerceIn(0f, 1f).takeIf { !it.isNaN() }.let { it ?: 0f }
                if (sweep > 0f) {
                    arcPaint.color = color
                    canvas.drawArc(oval, start, sweep, false, arcPaint)
                    start += sweep
                }
            }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private const val TRACK_COLOR = 0xFFF0F1F5.toInt()
        private const val HIGH_COLOR = 0xFFFF6B6B.toInt()
        private const val MIDDLE_COLOR = 0xFFFFB84D.toInt()
        private const val LOW_COLOR = 0xFF4DB6AC.toInt()
    }
}
