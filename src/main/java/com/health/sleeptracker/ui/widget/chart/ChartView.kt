package com.health.sleeptracker.ui.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
import com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint
import kotlin.math.abs
import kotlin.math.max

/**
 * Base of the report charts: y-axis labels on the left, the plot area with the points a subclass
 * draws in [drawContent] (bars, a line), each point's x label under the plot, and the tip of the
 * selected point above it. A tap selects the nearest point; when the points are wider than the
 * plot ([minSlideX] < 0) a horizontal drag scrolls them ([slideX]).
 *
 * Point coordinates: [ReportCharPoint.pointX] is measured from the plot's left edge before
 * scrolling, [ReportCharPoint.pointY] is a value on the y axis ([yMin]..[yMax]); [pointXToCanvas]
 * and [pointYToCanvas] turn them into canvas positions. The subclass fills [mPoints] and
 * [yAxisList] and sets the x layout ([pointSpace], [drawWidth], slide bounds).
 */
abstract class ChartView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    // ---- options -------------------------------------------------------------------------------

    /** Clear the area left of the plot after drawing, so scrolled content does not cover the y labels. */
    var needClearCharLeft = false

    /** Draw a rounded background behind the selected point's tip. */
    var needDrawTipBg = false

    /** Put an empty placeholder of [fakerWidth] before the first point. */
    var useStartFaker = false

    /** Fill under the line / highest bar with [shadowPaint]. */
    var useShadow = false

    /** Draw the gradient band along the x axis with [bottomShadowPaint]. */
    var useBottomShadow = false

    /** Open scrolled to the newest (rightmost) points instead of the oldest. */
    var xScrollMax = true

    // ---- data ----------------------------------------------------------------------------------

    var mPoints: MutableList<ReportCharPoint> = mutableListOf()

    var yAxisList: MutableList<AxisInfo> = mutableListOf()

    /** Index in [mPoints] of the selected point; -1 for none. */
    var selectedIndex = -1

    var xMin = 0f
    var xMax = 0f
    var yMin = 0f
    var yMax = 0f

    // ---- geometry ------------------------------------------------------------------------------

    var viewWidth = 0f
    var originY = 0f
    var bottomPadding = dp(4f)
    var topPadding = dp(8f)

    /** Height reserved above the plot for the selected point's tip. */
    var tipAreaHeight = dp(48f)

    var xTextHeight = dp(24f)
    var yTextHeight = 0f
    var yTextWidth = 0

    /** Gap between the y labels and the plot. */
    var charMarginStart = dp(8f)

    /** Gap between the plot's left edge and the first point. */
    var charMarginStart2Y = 0f

    /** Left edge of the plot (right of the y labels). */
    val charX: Float
        get() = paddingLeft + yTextWidth + charMarginStart

    /** Where the first point may start. */
    val charStartX: Float
        get() = charX + charMarginStart2Y

    /** Bottom of the plot (the x axis). */
    val charY: Float
        get() = originY - xTextHeight - bottomPadding

    /** Height of the plot. */
    val charHeight: Float
        get() = (charY - paddingTop - topPadding - tipAreaHeight).coerceAtLeast(0f)

    /** Space kept free right of the last point. */
    var pointXEnd = dp(12f)

    /** Horizontal step between points (0 until set). */
    var pointSpace = dp(40f)

    /** Width of the placeholder before the first point. */
    var fakerWidth = dp(20f)

    /** Width taken by all the points. */
    var drawWidth = 0f

    /** Current horizontal scroll (0 or negative). */
    var slideX = 0f
    var minSlideX = 0f
    var maxSlideX = 0f

    /** Width of the selection highlight behind the selected point. */
    var tipSelectWidth = dp(24f)

    /** Width of the x-axis gradient band. */
    var buttomShadowWidth = dp(300f)

    // ---- paints --------------------------------------------------------------------------------

    var normalColor = ContextCompat.getColor(context, R.color.accent_color)
    var maxValueColor = ContextCompat.getColor(context, R.color.accent_color)
    var minValueColor = ContextCompat.getColor(context, R.color.accent_color)

    val textRect = Rect()
    val shadowPath = Path()

    val yTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_969799)
        textSize = sp(10f)
    }
    val xTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_969799)
        textSize = sp(10f)
        textAlign = Paint.Align.CENTER
    }
    val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1AFFFFFF")
        strokeWidth = dp(0.5f)
    }
    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val bottomShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val selectPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    val selectBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1AFFFFFF") }
    val tipBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33FFFFFF") }
    val tipTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = sp(11f)
        textAlign = Paint.Align.CENTER
    }
    private val clearPaint = Paint()

    private var pendingData: (() -> Unit)? = null

    init {
        yTextPaint.getTextBounds("0", 0, 1, textRect)
        yTextHeight = textRect.height().toFloat()
        @Suppress("LeakingThis")
        init()
    }

    /** Subclass set-up of the options, run once from the constructor. */
    open fun init() {}

    /** Draws the points (bars, line) in canvas coordinates. */
    abstract fun drawContent(canvas: Canvas)

    /** Canvas x of a point x. */
    fun pointXToCanvas(x: Float): Float = charX + slideX + x

    /** Canvas y of a value on the y axis. */
    fun pointYToCanvas(y: Float): Float {
        val range = yMax - yMin
        if (range == 0f) return charY
        return charY - (y - yMin) / range * charHeight
    }

    /** Runs [update] now when the view has its size, or once it gets one. */
    fun runWhenSized(update: () -> Unit) {
        if (viewWidth > 0f && originY > 0f) {
            update()
        } else {
            pendingData = update
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        originY = (h - paddingBottom).toFloat()
        pendingData?.let {
            pendingData = null
            post(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (yAxisList.isEmpty() && mPoints.isEmpty()) return
        // y labels and grid lines, evenly spread over the plot height.
        if (yAxisList.size > 1) {
            val step = charHeight / (yAxisList.size - 1)
            yAxisList.forEachIndexed { index, info ->
                val y = charY - index * step
                info.valueInChar = y + yTextHeight / 2
                if (info.isShow) {
                    canvas.drawText(info.showText, paddingLeft.toFloat(), info.valueInChar, yTextPaint)
                }
                canvas.drawLine(charX, y, viewWidth - pointXEnd, y, gridPaint)
            }
        }
        if (useBottomShadow) {
            canvas.drawRect(charX, charY, charX + buttomShadowWidth, charY + xTextHeight / 2, bottomShadowPaint)
        }
        canvas.save()
        canvas.clipRect(charX, 0f, viewWidth, originY)
        // Selection highlight behind the selected point.
        mPoints.getOrNull(selectedIndex)?.takeIf { !it.isEmpty }?.let {
            val cx = pointXToCanvas(it.pointX)
            canvas.drawRoundRect(
                RectF(cx - tipSelectWidth / 2, charY - charHeight, cx + tipSelectWidth / 2, charY),
                tipSelectWidth / 4, tipSelectWidth / 4, selectBgPaint
            )
        }
        drawContent(canvas)
        // x labels.
        val labelY = charY + xTextHeight / 2 + yTextHeight / 2
        mPoints.forEach {
            if (it.isEmpty && it.xInfo.showText.isEmpty()) return@forEach
            val label = it.xInfo.dateStr ?: it.xInfo.showText
            if (label.isNotEmpty() && it.xInfo.isShow) {
                canvas.drawText(label, pointXToCanvas(it.pointX), labelY, xTextPaint)
            }
        }
        canvas.restore()
        if (needClearCharLeft) {
            clearPaint.color = Color.TRANSPARENT
        }
        drawTip(canvas)
    }

    /** The selected point's tip lines above the plot. */
    private fun drawTip(canvas: Canvas) {
        val point = mPoints.getOrNull(selectedIndex) ?: return
        if (point.isEmpty) return
        val lines = listOf(point.tipLine1, point.tipLine2, point.tipLine3).filter { it.isNotEmpty() }
        if (lines.isEmpty()) return
        val lineHeight = tipTextPaint.textSize * 1.3f
        val width = lines.maxOf { tipTextPaint.measureText(it) } + dp(16f)
        val height = lineHeight * lines.size + dp(8f)
        val cx = pointXToCanvas(point.pointX).coerceIn(charX + width / 2, viewWidth - width / 2)
        val top = (paddingTop + topPadding).coerceAtLeast(0f)
        if (needDrawTipBg) {
            canvas.drawRoundRect(RectF(cx - width / 2, top, cx + width / 2, top + height), dp(6f), dp(6f), tipBgPaint)
        }
        lines.forEachIndexed { index, text ->
            canvas.drawText(text, cx, top + dp(4f) + lineHeight * (index + 1) - lineHeight * 0.25f, tipTextPaint)
        }
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    // ---- fling ---------------------------------------------------------------------------------

    /** 1 while a finger is on the chart, 0 otherwise; a fling only advances at 0. */
    var scrollState = 0

    /** Drives the fling after a horizontal drag is released. */
    val scroller = OverScroller(context)

    /** [slideX] as whole pixels; setting it keeps it within the slide bounds. */
    var offsetX: Int
        get() = slideX.toInt()
        set(value) {
            slideX = value.toFloat().coerceIn(minSlideX, maxSlideX)
        }

    /** One fling step per frame (app.callback.CallbackRunner type 1 reposts it while the scroller runs). */
    val flingRunnable: Runnable = app.callback.CallbackRunner(this, 1)

    private var velocityTracker: VelocityTracker? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                dragging = false
                scrollState = 1
                scroller.forceFinished(true)
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain().apply { addMovement(event) }
                parent?.requestDisallowInterceptTouchEvent(minSlideX < maxSlideX)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(event.x - downX) > touchSlop) dragging = true
                // a drag up or down is the page's: its scroll view takes it over
                else if (!dragging && abs(event.y - downY) > touchSlop) parent?.requestDisallowInterceptTouchEvent(false)
                velocityTracker?.addMovement(event)
                if (dragging && minSlideX < maxSlideX) {
                    slideX = (slideX + event.x - lastX).coerceIn(minSlideX, maxSlideX)
                    invalidate()
                }
                lastX = event.x
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollState = 0
                val tracker = velocityTracker
                velocityTracker = null
                if (!dragging) {
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        selectAt(event.x)
                        performClick()
                    }
                } else if (tracker != null && minSlideX < maxSlideX) {
                    // A released drag keeps moving with the finger's speed until the bounds.
                    tracker.addMovement(event)
                    tracker.computeCurrentVelocity(1000)
                    scroller.fling(offsetX, 0, tracker.xVelocity.toInt(), 0,
                        minSlideX.toInt(), maxSlideX.toInt(), 0, 0)
                    postOnAnimation(flingRunnable)
                }
                tracker?.recycle()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /** Selects the non-empty point nearest to canvas x [x] (within one step). */
    private fun selectAt(x: Float) {
        var best = -1
        var bestDistance = Float.MAX_VALUE
        mPoints.forEachIndexed { index, point ->
            if (point.isEmpty) return@forEachIndexed
            val distance = abs(pointXToCanvas(point.pointX) - x)
            if (distance < bestDistance) {
                bestDistance = distance
                best = index
            }
        }
        val limit = max(pointSpace, tipSelectWidth)
        selectedIndex = if (best >= 0 && bestDistance <= limit) best else -1
        invalidate()
    }

    protected fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    protected fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
