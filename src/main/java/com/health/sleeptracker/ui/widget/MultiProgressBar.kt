/*
 * Draws a rounded horizontal track and lays a rounded fill over it for each (start, end) pair in
 * segments, scaled to the view width. Both paints are only made anti-aliased here.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.Pair

class MultiProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_INDEX
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /** Paint of the track. */
    val backgroundPaint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Paint used for every segment fill.
     */
    val progressPaint = Paint().apply {
        isAntiAlias = true
    }

    /** Filled ranges as (start, end) fractions 0..1 of the bar; invalidate() after changing. */
    val segments = arrayListOf<Pair<Float, Float>>()
    private val rectRange = RectF()
    private val innerRectRange = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height gives pill-shaped ends; for example, a height of 20 gives a
        // radius of 10.
        val radius = height / 2f
        rectRange.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rectRange, radius, radius, backgroundPaint)

        for (it in segments) {
            // Fractions scale to pixels, so on a width of 300 the pair (0.2, 0.5) spans 60 to 150.
            // Later segments are drawn over earlier ones.
            val s = it.first * width
            val e = it.second * width
            // The indexed set fills left, top and right, with bottom on the right-hand side, so
            // each segment spans the full height.
            innerRectRange[s, 0f, e] = height.toFloat()
            canvas.drawRoundRect(innerRectRange, radius, radius, progressPaint)
        }
    }
}
