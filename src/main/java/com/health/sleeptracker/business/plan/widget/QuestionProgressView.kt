/*
 * Draws a rounded translucent track with a rounded primary-colour bar over it, whose length grows
 * with the current page. updateProgress stores the page range and triggers the redraw.
 */
package com.health.sleeptracker.business.plan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.health.sleeptracker.R
import androidx.core.content.ContextCompat

/**
 * The questionnaire's progress bar: a track with the part up to the current page filled.
 */
class QuestionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var lastIndex = 1
    private var current = 0

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Shows page [current] (0-based) of pages 0..[lastIndex]. */
    fun updateProgress(lastIndex: Int, current: Int) {
        // Keeping lastIndex at least 1 keeps the divisor in onDraw at 2 or more, and clamping
        // current into 0..lastIndex stops the bar from overshooting the track.
        this.lastIndex = lastIndex.coerceAtLeast(1)
        this.current = current.coerceIn(0, this.lastIndex)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, trackPaint)
        progressPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        // The current page counts as filled. With five pages (lastIndex 4), page 0 fills a fifth
        // of the width and page 4 fills all of it.
        val filled = width * (current + 1f) / (lastIndex + 1f)
        canvas.drawRoundRect(0f, 0f, filled, height.toFloat(), radius, radius, progressPaint)
    }
}
