/*
 * Draws a radar chart from public fields around the view centre: grid rings, a value polygon and
 * axis icons. Every position comes from point, which turns an axis index and a radius into
 * coordinates. Changing the fields does not trigger a redraw.
 */
package com.health.sleeptracker.business.plan.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.health.sleeptracker.R
import androidx.core.content.ContextCompat
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A radar chart with [sideCount] axes: three grid rings, the [values] (0..1, one per axis) as a
 * filled polygon, and an icon at the end of each axis. Call invalidate() after changing them.
 */
class RadarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var icons: List<Bitmap> = emptyList()
    var values: List<Float> = emptyList()
    var sideCount: Int = 5

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = 0x33FFFFFF
    }
    private val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /**
     * Angles step by a full turn divided by sideCount, starting a quarter turn back from zero.
     * With five sides, axis 1 sits 72 degrees clockwise from the top.
     */
    private fun point(cx: Float, cy: Float, r: Float, i: Int): Pair<Float, Float> {
        // The first axis points straight up; the others follow clockwise.
        val angle = -Math.PI / 2 + 2 * Math.PI * i / sideCount
        return (cx + r * cos(angle).toFloat()) to (cy + r * sin(angle).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Fewer than three axes cannot form a polygon, so nothing at all is drawn.
        if (sideCount < 3) return
        val iconSize = icons.firstOrNull()?.width?.toFloat() ?: 0f
        val cx = width / 2f
        val cy = height / 2f
        // The first icon's width is reserved at the edge so icons placed beyond the outer ring
        // stay inside the view. With no icons the chart uses the full half-size.
        val radius = min(width, height) / 2f - iconSize
        // Rings are drawn at one, two and three thirds of the radius.
        for (ring in 1..3) {
            val path = Path()
            for (i in 0 until sideCount) {
                val (x, y) = point(cx, cy, radius * ring / 3f, i)
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            canvas.drawPath(path, gridPaint)
        }
        if (values.isNotEmpty()) {
            // Keeps the primary colour's RGB and replaces its alpha byte with 0x99, so the value
            // area is translucent.
            areaPaint.color = ContextCompat.getColor(context, R.color.colorPrimary) and 0x00FFFFFF or 0x99000000.toInt()
            val path = Path()
            for (i in 0 until sideCount) {
                // Missing values count as 0 and values outside 0..1 are clamped, so a short list
                // pulls the remaining corners into the centre.
                val (x, y) = point(cx, cy, radius * (values.getOrElse(i) { 0f }.coerceIn(0f, 1f)), i)
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            canvas.drawPath(path, areaPaint)
        }
        // Icons beyond sideCount are ignored, and each icon is centred half an icon's width
        // outside the outer ring.
        icons.take(sideCount).forEachIndexed { i, icon ->
            val (x, y) = point(cx, cy, radius + iconSize / 2f, i)
            canvas.drawBitmap(icon, x - icon.width / 2f, y - icon.height / 2f, null)
        }
    }
}
