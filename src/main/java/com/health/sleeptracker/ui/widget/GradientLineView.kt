/*
 * Draws a round-ended horizontal bar filled with a multi-stop, left-to-right gradient. It can also
 * report the gradient's colour at any fraction of its length as an #AARRGGBB string. onDraw and
 * colorAt both read colors and positions, so the two arrays must have the same length.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.ColorUtils

class GradientLineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    companion object {
        fun formatColor(color: Int): String = String.format("#%08X", color)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val path = Path()

    var colors: IntArray = intArrayOf(
        Color.parseColor("#F64C4A"),
        Color.parseColor("#F7B645"),
        Color.parseColor("#3AC7BE"),
        Color.parseColor("#3A8FFF")
    )

    /** 精确段分界（0..1） */
    var positions: FloatArray = floatArrayOf(0f, 0.375f, 0.625f, 1f)

    /** 返回指定 pos 的插值颜色（0..1），格式：#AARRGGBB */
    fun colorAt(pos: Float): String {
        if (colors.isEmpty()) return "#00000000"
        if (pos <= 0f) return formatColor(colors.first())
        if (pos >= 1f) return formatColor(colors.last())
        var seg = 0
        // Finds the segment that contains pos. With the default stops and pos 0.5, it stops at seg
        // 1, giving left 0.375, right 0.625 and t 0.5, an even mix of the second and third
        // colours. A pos exactly on a stop falls in the lower segment with t 1.
        while (seg < positions.size - 1 && positions[seg + 1] < pos) seg++
        val left = positions[seg]
        val right = positions[seg + 1]
        val t = (pos - left) / (right - left)
        val c = ColorUtils.blendARGB(colors[seg], colors[seg + 1], t)
        return formatColor(c)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = height.toFloat()

        path.reset()
        // The stroke is as thick as the view is tall, and round caps reach half a stroke past each
        // end, so the line is inset by that much to keep the caps inside the view.
        val firstX = paint.strokeWidth / 2
        val y = height / 2f
        path.moveTo(firstX, y)
        path.lineTo(width - firstX, y)

        // The gradient spans the same inset line; CLAMP paints the caps in the end colours.
        paint.shader = LinearGradient(firstX, y, width - firstX, y, colors, positions, Shader.TileMode.CLAMP)
        canvas.drawPath(path, paint)
    }
}
