/*
 * Draws a circular 12-hour sleep dial: a faint full track, a gradient arc from the bedtime
 * position to the wake-up position, 36 tick marks inside the track, and sleep and wake icons at
 * the arc's ends. Setting sleepHour or wakeHour invalidates the view, and onDraw recomputes every
 * angle from them. The icons are decoded when the view is attached and are skipped while null.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import kotlin.math.cos
import kotlin.math.sin

class SleepWakeView(context: Context, attrs: AttributeSet) : View(context, attrs) {
  private var sleepIcon: Bitmap? = null
  private var wakeIcon: Bitmap? = null
  /** Bedtime on the 12-hour dial (0..12); redraws when set. */
  var sleepHour: Float = 0F
    set(value) {
      field = value
      invalidate()
    }

  /** Wake-up time on the 12-hour dial (0..12); redraws when set. */
  var wakeHour: Float = 0F
    set(value) {
      field = value
      invalidate()
    }
  private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = SizeUtils.dp2px(9F).toFloat()
    color = Color.parseColor("#26FFFFFF")
  }
  private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = SizeUtils.dp2px(9F).toFloat()
  }

  private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    color = Color.parseColor("#26FFFFFF")
  }

  private val gradientStartColor = Color.parseColor("#AA64FF")
  private val gradientEndColor = Color.parseColor("#FFAB62")

  // Draws the bitmap centered on the circle at the given angle
  fun drawIcon(canvas: Canvas, bitmap: Bitmap, angle: Float, radius: Float) {
    val rad = Math.toRadians(angle.toDouble())
    val iconRadiusOffset = bitmap.width / 2F
    val iconX = (cos(rad) * radius + width / 2).toFloat() - iconRadiusOffset
    val iconY = (sin(rad) * radius + height / 2).toFloat() - iconRadiusOffset
    canvas.drawBitmap(bitmap, iconX, iconY, null)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Both icons are scaled to an 18 dp square; if decoding yields null, the icon stays null and
    // onDraw leaves it out.
    val iconSize = SizeUtils.dp2px(18F)
    sleepIcon =
      BitmapFactory.decodeResource(resources, R.drawable.ic_sleep_icon)?.let { original ->
        Bitmap.createScaledBitmap(original, iconSize, iconSize, true)
      }

    wakeIcon =
      BitmapFactory.decodeResource(resources, R.drawable.ic_wake_icon)?.let { original ->
        Bitmap.createScaledBitmap(original, iconSize, iconSize, true)
      }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val iconPadding = SizeUtils.dp2px(4.5F).toFloat()
    // Keeps the stroke and a small gap inside the smaller side: on a 200×180 px view at density 1,
    // radius = 90 − 4.5 − 4.5 = 81.
    val radius = minOf(width, height) / 2 -
      (trackPaint.strokeWidth / 2) - iconPadding

    // Draw circle (track)
    val centerX = width / 2F
    val centerY = height / 2F

    canvas.drawCircle(centerX, centerY, radius, trackPaint)

    //  Calculate start and sweep angles (12-hour format)
    val startAngle = (sleepHour / 12F * 360F) - 90F
    // Hour 0 maps to the top because each hour is 30° and 90° is subtracted, so sleepHour 10
    // starts at 210°. With wakeHour 6, the wrap branch gives (12 − 10 + 6) / 12 × 360 = 240°,
    // ending at 450°, which is 6 o'clock. Equal hours give a zero sweep and no visible arc.
    val sweepAngle = if (wakeHour < sleepHour) {
      ((12F - sleepHour + wakeHour) / 12F) * 360F // Wrap-around: sleep to wake
    } else {
      ((wakeHour - sleepHour) / 12F) * 360F // Regular: sleep to wake
    }

    //  Rotate gradient shader with arc
    val shader: Shader = SweepGradient(
      centerX,
      centerY,
      intArrayOf(gradientStartColor, gradientEndColor),
      floatArrayOf(0F, sweepAngle / 360F)
    )

    // The gradient runs from its start color at 0 to its end color at sweepAngle/360 and holds the
    // end color beyond that; rotating it by startAngle lines its start up with the arc's first
    // end.
    val matrix = Matrix()
    matrix.setRotate(startAngle, centerX, centerY)
    shader.setLocalMatrix(matrix)

    arcPaint.shader = shader

    val oval = RectF(
      centerX - radius,
      centerY - radius,
      centerX + radius,
      centerY + radius
    )
    canvas.drawArc(oval, startAngle, sweepAngle, false, arcPaint)

    // Draw white small stop dots like a clock
    val dotSize = SizeUtils.dp2px(1F).toFloat() // small size

    val dotLength = SizeUtils.dp2px(3F).toFloat()

    val dotRadius = radius - SizeUtils.dp2px(10F) // slightly inside the arc
    // Each of the 36 ticks is a quad 1 dp wide and 3 dp long, starting 10 dp inside the radius and
    // pointing outward; the ±sin/cos terms offset its corners perpendicular to the radius.
    for (i in 0 until 360 step 10) { // every 10 degrees
      val dotAngle = Math.toRadians(i.toDouble())
      val cx = cos(dotAngle).toFloat() * dotRadius + centerX
      val cy = sin(dotAngle).toFloat() * dotRadius + centerY

      val startX = cx + cos(dotAngle).toFloat() * dotLength
      val startY = cy + sin(dotAngle).toFloat() * dotLength

      // Draw a small rectangle or line dot
      val dotPath = Path().apply {
        moveTo(cx - sin(dotAngle).toFloat() * dotSize / 2, cy + cos(dotAngle).toFloat() * dotSize / 2)
        lineTo(cx + sin(dotAngle).toFloat() * dotSize / 2, cy - cos(dotAngle).toFloat() * dotSize / 2)
        lineTo(
          startX + sin(dotAngle).toFloat() * dotSize / 2,
          startY - cos(dotAngle).toFloat() * dotSize / 2
        )
        lineTo(startX - sin(dotAngle).toFloat() * dotSize / 2, startY + cos(dotAngle).toFloat() * dotSize / 2)
        close()
      }
      canvas.drawPath(dotPath, dotPaint)
    }

    sleepIcon?.let { drawIcon(canvas, it, startAngle, radius) }
    // The wake icon sits at the arc's far end; angles past 360 need no wrapping because cos and
    // sin repeat.
    wakeIcon?.let { drawIcon(canvas, it, startAngle + sweepAngle, radius) }
  }
}
