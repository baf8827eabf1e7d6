/*
 * Draws totalStep rounded segments side by side. The first currentStep are filled in the primary
 * colour and the rest stay translucent.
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
 * A row of [totalStep] round segments; the first [currentStep] are filled. Call invalidate()
 * after changing them.
 */
class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var currentStep: Int = 0
    var totalStep: Int = 3

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * The gap equals the corner radius, half the height, so it scales with the view.
     */
    private val gap get() = height / 2f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = totalStep.coerceAtLeast(1)
        // The width left after the gaps is split evenly. Width 300 and height 10 with three steps
        // gives gaps of 5 and segments of about 96.7. A totalStep below 1 is treated as 1.
        val segment = (width - gap * (total - 1)) / total
        val radius = height / 2f
        for (i in 0 until total) {
            // A currentStep above the total fills every segment, and zero or less fills none.
            paint.color = if (i < currentStep) ContextCompat.getColor(context, R.color.colorPrimary) else 0x33FFFFFF
            val left = i * (segment + gap)
            canvas.drawRoundRect(left, 0f, left + segment, height.toFloat(), radius, radius, paint)
        }
    }
}
