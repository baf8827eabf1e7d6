/*
 * Draws a horizontally scrolling temperature curve in which each item gets one fixed-width column.
 * initData turns a WeatherInfo list into points, sets the padded temperature range and the fill
 * gradient, and computes the scroll bounds. It reads chartBottom and viewWidth, so it gives
 * correct results only after onLayout has run. getXCoordinate and getYCoordinate add scrollOffset,
 * so onDraw repositions everything on each frame from that one value. onTouchEvent sorts each
 * gesture into tap, horizontal scroll or vertical pass-through using slideState, clamps
 * scrollOffset between minScrollX and scrollStartX, and starts an OverScroller fling when the
 * finger lifts.
 */
package com.health.sleeptracker.ui.weather.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.ui.splash.SplashDispatchTask

import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Scrollable temperature chart with one fixed-width column per item. When AppHelpers.layoutDirection(CTX) returns 1 the
 * x axis is mirrored. A tap selects a column, a horizontal drag scrolls, and a vertical drag is
 * handed back to the parent.
 */
class WeatherLineChartView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) :
     View(context, attributeSet, defStyleAttr)
{
    /**
     * DEFAULT_MODE is the slideState value meaning no drag direction has been decided yet;
     * onTouchEvent sets 1 for a horizontal drag and 2 for a vertical one.
     */
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * These hold the first and last values of the sorted axisInfoList, which is the span of column
     * x positions; getXCoordinate divides by their difference, and with a single point both are
     * equal, so the float ratio becomes 0f/0f.
     */
    private var minAxisValue = 0f
    private var maxAxisValue = 0f
    /**
     * This is the padded temperature range from initData; getYCoordinate maps minTempAxis to the
     * lowest y and maxTempAxis to the highest y.
     */
    var minTempAxis = 0f
    var maxTempAxis = 0f
    var slideState = DEFAULT_MODE
    var velocityTracker: VelocityTracker? = null
    /**
     * This holds the x of the previous move during a horizontal drag, and it is first set when the
     * drag is classified, so the first scroll step is measured from that point and not from the
     * down position.
     */
    var lastTouchX = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragDistanceX = 0f
    private var dragDistanceY = 0f
    /**
     * chartBottom is set in onLayout to height minus labelMargin; the labels, icons and fill
     * bottom are all positioned upward from it.
     */
    private var chartBottom = 0f
    /**
     * This is the width that the column span is stretched over in getXCoordinate, computed in
     * initData as total column width minus rightMargin.
     */
    private var contentWidth = 0f
    /**
     * chartTop is chartBottom minus chartPadding and serves as the vertical scale in
     * getYCoordinate.
     */
    var chartTop = 0f
    var viewWidth = 0
    /**
     * This shift is added to every column x; it starts at scrollStartX, and dragging keeps it
     * within [minScrollX, scrollStartX].
     */
    var scrollOffset = 0f
    var scrollStartX = 0f
    /**
     * This is the most negative scrollOffset allowed, at which the last column reaches the right
     * side of the view.
     */
    private var minScrollX = 0f
    /**
     * The points are rebuilt by initData; onDraw returns early while the list is empty.
     */
    var points: MutableList<DayWeatherPoint> = ArrayList()
    var labelPadding = SizeUtils.dp2px(25f)
    val bottomPadding = SizeUtils.dp2px(10f)
    var fillPath = Path()
    var showValues = true
    var labelColor = ContextCompat.getColor(context, 2131165519)
    var lineWidth = SizeUtils.dp2px(2f).toFloat()
    var lineColor = ContextCompat.getColor(context, android.R.color.white)
    var chartPadding = SizeUtils.dp2px(30f)
    var labelMargin = SizeUtils.dp2px(15f)
    var startMargin = SizeUtils.dp2px(30f)
    private var backgroundColor = Color.TRANSPARENT
    /**
     * This paint fills the area under the curve; its shader is assigned in initData from the
     * hottest item's position.
     */
    private var gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This rect is reused in onDraw to measure the weather text that sets the tip width.
     */
    val textBounds = Rect()
    val tipTitlePaint = TextPaint()
    val tipDetailPaint = TextPaint()
     val tempTextPaint = TextPaint()
     var tipPaint = Paint()
    var tipBackPaint = Paint()

    private var pointRadius = SizeUtils.dp2px(4f).toFloat()
    var pointColor = Color.parseColor("#B6B6B6")
    private var pointStrokeWidth = SizeUtils.dp2px(2f)
    private var pointStrokeColor = Color.WHITE

    var tipSpacing = 0f
    var guideColor = Color.parseColor("#99FFFFFF")
    var horizontalPadding = SizeUtils.dp2px(8f)
    var rightMargin = SizeUtils.dp2px(40f)
    var textVerticalPadding = SizeUtils.dp2px(3f)
    var primaryTextColor = Color.WHITE
    var floatTextColor = Color.WHITE
    var floatTextSize = ConvertUtils.sp2px(16f)
    private var lineChartPaint: Paint
    var pointPaint: Paint
    var pointStrokePaint: Paint
    var textPaint: TextPaint

    var floatTextPaint: TextPaint

    var connectLinePaint: Paint

    /**
     * The tip bubble is never narrower than this, even for short weather text.
     */
    val minTipWidth = SizeUtils.dp2px(132f).toFloat()

    /**
     * When less than this height remains below the selected point, the tip is drawn above the
     * point instead.
     */
    val tipHeight = SizeUtils.dp2px(92f).toFloat()

    private val tipCornerRadius = SizeUtils.dp2px(12f).toFloat()


    private val bubbleRadius = SizeUtils.dp2px(16f).toFloat()

    private val tipTextPadding = SizeUtils.dp2px(10f).toFloat()

    /**
     * This gives the height of the rounded column highlight drawn from y 0. It is lazy, so it is
     * evaluated at first use in onDraw, after init has applied any labelMargin attribute.
     */
    private val tipMarginBottom: Float by lazy {
        labelMargin * 0.8f
    }
    private val xAxisHeight = SizeUtils.dp2px(25f)
    /**
     * Shifting right by one halves the x-axis height; for example, 25dp at density 2 is 50px,
     * giving a 25px half-width for icons.
     */
    private val iconHalfSize = xAxisHeight shr 1
    /**
     * Every item gets exactly this width, both for x spacing in initData and as the tap hit area
     * in onTouchEvent.
     */
    private val columnWidth = SizeUtils.dp2px(64f).toFloat()
    var selectedIndex: Int = -1
    /**
     * This initializer runs before init reads attributes, so it always uses the default paddings:
     * 30dp − 25dp − 10dp = −5dp, for example −15px at density 3. Adding it in getYCoordinate lifts
     * the curve.
     */
    val plotBottomOffset: Int = chartPadding - labelPadding - bottomPadding
    var axisInfoList: MutableList<AxisInfo> = mutableListOf()

    /**
     * The stroked curve is built here; onDraw resets and refills it on every frame.
     */
    var areaPath = Path()

    /**
     * This is the bounds passed to saveLayer in onDraw, set to the full view in onLayout.
     */
    var clipRect: RectF = RectF()

    /**
     * This is the baseline gap from the tip title to the weather line, 13dp − 1dp = 12dp; tempTop
     * below gives 14dp for the temperature line.
     */
    private val weatherTop: Int by lazy {
        SizeUtils.dp2px(13f) - SizeUtils.dp2px(1f)
    }
    private val tempTop: Int by lazy {
        SizeUtils.dp2px(15f) - SizeUtils.dp2px(1f)
    }
    /**
     * This is the pixel height of "20:30" in textPaint, measured once in init and used to stack
     * the labels, icons and fill bottom.
     */
    private var textHeight = 0

    val scroller: OverScroller

    /**
     * This task is posted with postOnAnimation after each lift or cancel, following the fling
     * started on scroller.
     */
    val flingRunnable: SplashDispatchTask = SplashDispatchTask(this, 2)
    /**
     * XML attributes are read first so that the paints built afterwards copy the final colors and
     * widths; without an attribute set, the field defaults stay as they are.
     */
    init {

        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.eighteenthIds)
            showValues = typedArray.getBoolean(26, showValues)
            labelColor = typedArray.getColor(27, labelColor)
            lineColor = typedArray.getColor(6, lineColor)
            lineWidth =
                typedArray.getDimensionPixelSize(10, lineWidth.toInt()).toFloat()
            chartPadding = typedArray.getDimensionPixelSize(9, chartPadding)
            labelMargin = typedArray.getDimensionPixelSize(7, labelMargin)
            startMargin = typedArray.getDimensionPixelSize(8, startMargin)
            backgroundColor = typedArray.getColor(5, backgroundColor)
            pointColor = typedArray.getColor(11, pointColor)
            pointRadius =
                typedArray.getDimensionPixelSize(12, pointRadius.toInt()).toFloat()
            // The stroke color falls back to lineColor, not to the earlier pointStrokeColor
            // default.
            pointStrokeColor = typedArray.getColor(19, lineColor)
            pointStrokeWidth = typedArray.getDimensionPixelSize(20, pointStrokeWidth)
            val pointStrokeSelectedColor: Int = typedArray.getColor(17, lineColor)
            val pointStrokeSelectedWidth: Int = typedArray.getDimensionPixelSize(18, pointStrokeWidth * 2)
            val selectedPointColor: Int = typedArray.getColor(13, pointColor)
            tipSpacing =
                typedArray.getDimensionPixelSize(16, (pointRadius + pointStrokeWidth / 2).toInt())
                    .toFloat()
            guideColor = typedArray.getColor(14, guideColor)
            val selectedTextSize: Int = typedArray.getDimensionPixelSize(15, tipSpacing.toInt())
            horizontalPadding = typedArray.getDimensionPixelSize(22, horizontalPadding)
            rightMargin = typedArray.getDimensionPixelSize(21, rightMargin)
            primaryTextColor = typedArray.getColor(1, primaryTextColor)
            floatTextColor = typedArray.getColor(3, floatTextColor)
            floatTextSize = typedArray.getDimensionPixelSize(4, floatTextSize)
            textVerticalPadding = typedArray.getDimensionPixelSize(2, textVerticalPadding)
            typedArray.recycle()
        }

        connectLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        connectLinePaint.style = Paint.Style.FILL
        connectLinePaint.strokeCap = Paint.Cap.ROUND
        connectLinePaint.color = ContextCompat.getColor(context, 2131165499)
        connectLinePaint.strokeWidth = SizeUtils.dp2px(0.5f).toFloat()

        lineChartPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        lineChartPaint.color = lineColor
        lineChartPaint.style = Paint.Style.STROKE
        lineChartPaint.strokeWidth = lineWidth
        lineChartPaint.setStrokeCap(Paint.Cap.ROUND)
        lineChartPaint.setStrokeJoin(Paint.Join.ROUND)

        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.strokeCap = Paint.Cap.ROUND
        pointPaint.style = Paint.Style.FILL
        pointPaint.color = pointColor

        pointStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG);
        pointStrokePaint.strokeCap = Paint.Cap.ROUND
        pointStrokePaint.style = Paint.Style.STROKE
        pointStrokePaint.strokeWidth = pointStrokeWidth.toFloat()
        pointStrokePaint.color = pointStrokeColor

        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = labelColor
        textPaint.setTextSize(ConvertUtils.sp2px(13f).toFloat())
        textPaint.textAlign = Paint.Align.CENTER

        floatTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        floatTextPaint.color = floatTextColor
        floatTextPaint.setTextSize(floatTextSize.toFloat())
        floatTextPaint.textAlign = Paint.Align.CENTER

        gradientPaint.strokeWidth = 2f
        gradientPaint.style = Paint.Style.FILL_AND_STROKE
        gradientPaint.isAntiAlias = true

        // 顶部标题
        tipTitlePaint.color = ContextCompat.getColor(context, R.color.color_label_1)
        tipTitlePaint.isAntiAlias = true
        tipTitlePaint.textSize = ConvertUtils.sp2px(16f).toFloat()
        // The RIGHT alignment pairs with onDraw, which anchors tip text at the right inner padding
        // when the direction value is 1.
        tipTitlePaint.textAlign = if (AppHelpers.layoutDirection(CTX) == 1) Paint.Align.RIGHT else Paint.Align.LEFT
        tipTitlePaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        // 底部内容
        tipDetailPaint.color = ContextCompat.getColor(context, R.color.color_label_1)
        tipDetailPaint.isAntiAlias = true
        tipDetailPaint.textSize = ConvertUtils.sp2px(16f).toFloat()
        tipDetailPaint.textAlign = if (CTX.appContext.resources.configuration.layoutDirection == 1) Paint.Align.RIGHT else Paint.Align.LEFT
        tipDetailPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        tempTextPaint.color = ContextCompat.getColor(context, R.color.color_label_1)
        tempTextPaint.isAntiAlias = true
        tempTextPaint.textSize = ConvertUtils.sp2px(13f).toFloat()
        tempTextPaint.textAlign = if (CTX.appContext.resources.configuration.layoutDirection == 1) Paint.Align.RIGHT else Paint.Align.LEFT

        tipBackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        tipBackPaint.style = Paint.Style.FILL
        tipBackPaint.color = ContextCompat.getColor(context, R.color.color_white)

        tipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        tipPaint.style = Paint.Style.FILL
        tipPaint.color = ContextCompat.getColor(context, R.color.color_main_bg)

        // A fixed sample string gives a stable text height independent of the actual labels.
        val rect = Rect()
        textPaint.getTextBounds("20:30", 0, 5, rect)
        textHeight = rect.height()

        scroller = OverScroller(context)
    }

    /**
     * The list must be non-empty, because first() throws on an empty list; initData returns early
     * on empty input before reaching this. The list arrives sorted ascending, so first is the
     * minimum.
     */
    private fun setXAxisList(xAxisList: MutableList<AxisInfo>) {
        this.axisInfoList = xAxisList
        this.minAxisValue = xAxisList.first().value
        this.maxAxisValue = axisInfoList.last().value
    }

    /**
     * This maps a column value linearly onto [0, contentWidth], mirrored when the direction is 1,
     * then adds scrollOffset and horizontalPadding. With 64px columns, x values 32, 96 and 160,
     * and contentWidth 152: value 96 has ratio 64/128 = 0.5, giving 76 plus the offsets; mirrored,
     * value 32 has ratio 1, giving 152.
     */
    fun getXCoordinate(value: Float): Float {

        return if(AppHelpers.layoutDirection(CTX) == 1) {
            scrollOffset + (contentWidth) * ((maxAxisValue - value) / (maxAxisValue - minAxisValue)) + horizontalPadding
        } else {
            scrollOffset + (contentWidth) * ((value - minAxisValue) / (maxAxisValue - minAxisValue)) + horizontalPadding
        }
    }

    /**
     * A higher temperature gives a smaller y: with an axis of 0..90 and chartTop 300, a
     * temperature of 45 maps to 300 − 150 = 150, plus plotBottomOffset. minTempAxis lands at
     * chartTop plus that offset.
     */
    fun getYCoordinate(value: Float): Float {
        return (chartTop) - (value - minTempAxis) / (maxTempAxis - minTempAxis) * chartTop + plotBottomOffset
    }

    /**
     * This builds one point per item, tracks the hottest index and the minimum temperature, sets
     * the axis range and fill shader, then derives contentWidth and the scroll bounds before
     * requesting a redraw.
     */
    fun initData(list: MutableList<WeatherInfo>) {
        if(list.isEmpty()) return
        var currentX = 0f
        points.clear()

        val columnWidthOld = columnWidth
        var heightIndex = 0
        // maxTemp starts at 0 and is replaced only by a strictly greater value, so when every
        // temperature is at or below zero, heightIndex stays 0; ties keep the first hottest index.
        var maxTemp = 0
        var minTemp = 0
        list.forEachIndexed { index, weatherInfo ->
            var showHour: String
            var amText: String? = null
            when (index) {
                0 -> {
                    // The first item is always labelled with the "today" string, and its amText is
                    // an empty string in 12-hour mode and null otherwise.
                    amText = if (CacheControl.timeUnit != 0) null else ""
                    showHour = context.getString(R.string.today)
                }
                else -> {
                    if (CacheControl.timeUnit == 0) {

                        // 12-hour mode: hour 12 gives "12:00" PM, hour 15 gives "3:00" PM, and
                        // hour 0 gives "12:00" AM.
                        if (weatherInfo.showHour >= 12) {
                            amText = "PM"
                        } else {
                            amText = "AM"
                        }
                        showHour = "${if (weatherInfo.showHour > 12) "${weatherInfo.showHour - 12}:00" else if (weatherInfo.showHour == 0) "12:00" else "${weatherInfo.showHour}:00"}"
                    } else {
                        // In 24-hour mode the hour is shown unpadded, so hour 7 gives "7:00".
                        showHour = "${weatherInfo.showHour}:00"
                    }
                }

            }
            val weatherDes = weatherInfo.weather?.getMainDesc(context) ?: ""
            // A missing temperature counts as 0 and takes part in the min/max tracking.
            val temp = weatherInfo.main?.temp?.roundToInt() ?: 0
            if (temp > maxTemp) {
                maxTemp = temp
                heightIndex = index
            }
            // Index 0 seeds minTemp so that the first value is the starting minimum instead of the
            // initial 0.
            if (index == 0 || temp < minTemp ) {
                minTemp = temp
            }

            val windSpeed = weatherInfo.wind?.speed?.toInt() ?: 0
            val windDes = weatherInfo.wind?.getWindDes(context) ?: ""
            val weatherPoint = DayWeatherPoint(showHour, weatherInfo.getResId(), weatherDes, temp, windSpeed, windDes, amText )
            // The minTemperature field receives the column's center x: item i gets i × columnWidth
            // + columnWidth / 2, for example 32, 96 and 160 for 64px columns.
            weatherPoint.minTemperature = currentX + columnWidthOld / 2
            // For 72 the texts are "72℉", "22℃" from (72 − 32) × 5 / 9 = 22.2 rounded, "72°" and
            // "22°". onDraw picks between the pairs by WeatherInfo.getUnitType().
            weatherPoint.timeText = "${temp}℉"
            weatherPoint.weatherText = "${((temp - 32) * 5.0 / 9).roundToLong()}℃"
            weatherPoint.windText = "${temp}°"
            weatherPoint.temperatureText = "${((temp - 32) * 5.0 / 9).roundToLong()}°"
            currentX += columnWidthOld
            points.add(weatherPoint)
        }

        // The axis gets 10 degrees of headroom above the maximum. The bottom drops 10 below the
        // minimum only when the minimum is negative or at least 10, otherwise it is 0: a minimum
        // of 5 gives 0, 15 gives 5, and −3 gives −13.
        val maxTempVal = maxTemp + 10
        val miniTemp = if(minTemp < 0 || minTemp >= 10) minTemp - 10 else 0
        minTempAxis = miniTemp.toFloat()
        maxTempAxis = maxTempVal.toFloat()
        var currentIndex = 0
        points.forEach {
            // maxTemperature holds the plotted temperature as a float, and onDraw feeds it to
            // getYCoordinate.
            it.maxTemperature = it.temperature.toFloat()
            // This bottom lies bottomPadding above the fill's closing edge in onDraw, so the
            // clamped edgeColor covers the last strip of the fill.
            val bottom = (chartBottom.toInt() - textHeight - labelPadding).toFloat() - (xAxisHeight) - bottomPadding
            // Only the hottest item's pass sets the fill shader. The gradient runs vertically from
            // centerColor at the item's plotted y to edgeColor at bottom, and clamps beyond both.
            if (heightIndex == currentIndex) {
                val lineCx = 0f
                val lineCy = getYCoordinate(it.maxTemperature)
                val centerColor = ContextCompat.getColor(context, R.color.color_FFB575)
                val edgeColor = ContextCompat.getColor(context, R.color.color_FFF3E1)
                val lineGradient =
                    LinearGradient(lineCx, lineCy, 0f, bottom, centerColor, edgeColor, Shader.TileMode.CLAMP)
                gradientPaint.shader = lineGradient
            }
            currentIndex++
        }

        // The column x values are already ascending, and sorting keeps first() and last() as the
        // span ends.
        val xAxisList = mutableListOf<AxisInfo>()
        points.forEach {
            xAxisList.add(AxisInfo(it.minTemperature))
        }
        setXAxisList(xAxisList.sortedBy { it.value }.toMutableList())
        // minScrollX is the view width minus all columns and horizontalPadding: 1080 − 24 × 192 −
        // 24 = −3552. A positive result means everything fits, so it is pinned to scrollStartX and
        // dragging cannot move the chart.
        if (columnWidthOld > 0f) {
            contentWidth = ((axisInfoList.size) * columnWidthOld) - rightMargin
            minScrollX = viewWidth - ((columnWidthOld) * (axisInfoList.size)) - horizontalPadding

            if (minScrollX > 0) {
                minScrollX = scrollStartX
            }
        } else {
            contentWidth = (viewWidth - startMargin).toFloat() - horizontalPadding - rightMargin
            minScrollX = scrollStartX
        }
        // Under the mirrored mapping the earliest item sits at the far end of contentWidth, so
        // starting at minScrollX brings it into view at the right.
        if(AppHelpers.layoutDirection(CTX) == 1) {
            scrollOffset = minScrollX
        }
        // postInvalidate schedules a redraw and can be called from any thread.
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the curve path is reset here; onDraw rebuilds it on the next draw anyway.
        areaPath.reset()
    }

    /**
     * The labels and icons are drawn first, then the curve and fill, then the markers with their
     * values, and last the tip for the selected item, so each layer paints over the earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        val floatTextPaint: TextPaint = floatTextPaint
        val pointRadius: Float = pointRadius
        val labelMargin = labelMargin

        super.onDraw(canvas)
        if(points.isEmpty()) return
        canvas.drawColor(backgroundColor)

        // Positions come from getXCoordinate, so reversing the list changes only the drawing
        // order, not where items land.
        val orderedPoints: List<DayWeatherPoint> = if(AppHelpers.layoutDirection(CTX) == 1) points.reversed() else points
        val iconTop = xAxisHeight
        for (item in orderedPoints) {
            val cx = getXCoordinate(item.minTemperature)
            val value = item.maxTemperature
            val cy = getYCoordinate(value)
            val text = item.time
            // When dateFormat is present, two label lines are drawn at 1.5 and 0.5 labelPadding
            // above chartBottom; otherwise one line is drawn at 1 labelPadding, each shifted down
            // by half of labelMargin plus textHeight.
            val text2 = item.dateFormat


            // 时间段
            if(null != text2) {
                canvas.drawText(text, 0, text.length, cx, ((labelMargin + textHeight)/2f) + (chartBottom).toFloat() - (labelPadding * 1.5).toInt(), textPaint)
                canvas.drawText(text2, 0, text2.length, cx, ((labelMargin + textHeight)/2f) + (chartBottom).toFloat() - (labelPadding * 0.5).toInt(), textPaint)
            } else {
                canvas.drawText(text, 0, text.length, cx, ((labelMargin + textHeight)/2f) + (chartBottom).toFloat() - labelPadding, textPaint)
            }

            //  图标
            val weather = ContextCompat.getDrawable(context, item.weatherRes)
            val bottom = chartBottom.toInt() - textHeight - labelPadding
            val top = bottom - iconTop
            canvas.drawLine(cx, top.toFloat(), cx, cy, connectLinePaint)
            val left = cx.toInt() - iconHalfSize
            val right = cx.toInt() + iconHalfSize
            weather?.setBounds(left, top, right, bottom)
            weather?.draw(canvas)
        }
        // canvas 裁剪
        val layerId = canvas.saveLayer(clipRect, null)

        // 画线和区域
        if (points.isNotEmpty()) {
            val linePath = areaPath
            linePath.reset()
            val fillPath = fillPath
            fillPath.reset()

            // Each segment is a cubic whose control points follow the neighbors with a factor of
            // 0.2. The segment from p[i−1] to p[i] uses c1 = p[i−1] + 0.2 × (p[i] − p[i−2]) and c2
            // = p[i] − 0.2 × (p[i+1] − p[i−1]), and missing neighbors repeat the end point. For x
            // 32, 96, 160 and y 100, 60, 80, the first segment has c1 = (44.8, 92) and c2 = (70.4,
            // 64).
            var prePreviousPoint: DayWeatherPoint = points[0]
            var previousPoint: DayWeatherPoint = prePreviousPoint
            var nextPoint: DayWeatherPoint = previousPoint
            var pointIndexToInclude = -1
            var firstPointX = 0f

            for ((index, point) in points.withIndex()) {
                when (index) {
                    0 -> {
                        firstPointX = getXCoordinate(points[0].minTemperature)
                        val firstPointY = getYCoordinate(points[0].maxTemperature)
                        linePath.moveTo(firstPointX, firstPointY);

                        fillPath.moveTo(firstPointX, firstPointY);
                    }
                    else  -> {
                        val currentPoint = if (pointIndexToInclude == index) nextPoint else point
                        // At the last index the next neighbor is the point itself, so the final
                        // control point pulls back only by 0.2 of the last step.
                        val nextIndex = if (index + 1 < points.size) index + 1 else index
                        nextPoint = points[nextIndex]

                        val firstX = getXCoordinate(prePreviousPoint.minTemperature)
                        val firstY = getYCoordinate(prePreviousPoint.maxTemperature)

                        val secondX = getXCoordinate(previousPoint.minTemperature)
                        val secondY = getYCoordinate(previousPoint.maxTemperature)

                        val nextX = getXCoordinate(currentPoint.minTemperature)
                        val nextY = getYCoordinate(currentPoint.maxTemperature)

                        val lastX = getXCoordinate(nextPoint.minTemperature)
                        val lastY = getYCoordinate(nextPoint.maxTemperature)

                        // 由前后相邻点算出平滑曲线的控制点
                        val controlX1 = secondX + ((nextX - firstX) * 0.2).toFloat()
                        val controlY1 = ((nextY - firstY) * 0.2).toFloat() + secondY
                        val controlX2 = nextX - ((lastX - secondX) * 0.2).toFloat()
                        val controlY2 = nextY - ((lastY - secondY) * 0.2).toFloat()
                        val endX = nextX
                        val endY = nextY

                        linePath.cubicTo(controlX1, controlY1, controlX2, controlY2, endX, endY);

                        fillPath.cubicTo(controlX1, controlY1, controlX2, controlY2, endX, endY);

                        pointIndexToInclude = nextIndex
                        prePreviousPoint = previousPoint
                        previousPoint = currentPoint
                    }
                }
            }

            val lastX = getXCoordinate(points.last().minTemperature)

            // This y equals the icon top computed in the first loop, so the fill's closing edge
            // meets the top of the weather icons.
            val lastY = (chartBottom.toInt() - textHeight - labelPadding).toFloat() - (xAxisHeight)

            fillPath.lineTo(lastX, lastY);
            fillPath.lineTo(firstPointX, lastY);
            fillPath.close();

            // The fill is drawn after the stroke, and gradientPaint uses FILL_AND_STROKE with
            // width 2, so it covers the inner half of the line.
            canvas.drawPath(linePath, lineChartPaint);
            canvas.drawPath(fillPath, gradientPaint);
        }

        // 画点
        for (item in points) {
            val cx = getXCoordinate(item.minTemperature)
            val value = item.maxTemperature
            val cy = getYCoordinate(value)
            canvas.drawCircle(cx, cy, pointRadius, pointPaint)
            if(pointStrokeWidth > 0) {
                canvas.drawCircle(cx, cy, pointRadius, pointStrokePaint)
            }
            // getUnitType() 0 shows the "72°" text and any other value shows the Celsius "22°"
            // text.
            val text = if(WeatherInfo.getUnitType() == 0) item.windText else item.temperatureText
            // 画角标的温度数据
            val textBounds = Rect()
            floatTextPaint.getTextBounds(text, 0, text.length, textBounds);
            val textHeight = textBounds.height()
            // The baseline sits (textHeight + 2 × textVerticalPadding) / 2 above the point,
            // lifting the value clear of the marker.
            canvas.drawText(text, cx, cy - (textHeight + 2 * textVerticalPadding) / 2 , floatTextPaint)
        }

        // For the selected item, a column-wide rounded highlight is drawn from the top, then a tip
        // whose width is the larger of minTipWidth and the weather text width plus padding on both
        // sides.
        if(selectedIndex != -1) {
            val item = points[selectedIndex]
            var cx = getXCoordinate(item.minTemperature)
            var cy = getYCoordinate(item.maxTemperature)
            // 画方框背景
            val margin = columnWidth / 2

            val backgroundRect = RectF(cx - margin, 0f, cx + margin, tipMarginBottom)
            val backgroundPath = Path()
            backgroundPath.addRoundRect(backgroundRect, floatArrayOf(bubbleRadius, bubbleRadius, bubbleRadius, bubbleRadius, bubbleRadius, bubbleRadius, bubbleRadius, bubbleRadius), Path.Direction.CW);
            canvas.drawPath(backgroundPath, tipBackPaint)

            val textWidth = tipDetailPaint.getTextBounds(item.weather, 0, item.weather.length, textBounds).let { textBounds?.width() ?: 0 }.toFloat()
            val resultWidth = kotlin.math.max(minTipWidth, textWidth + tipTextPadding + tipTextPadding)

            // 计算背景区域浮层的宽度和高度
            val (tipRect, cornerRadii) = if ( (width - (cx))  >= resultWidth) {
                if (height - cy >= tipHeight) {
                    RectF(cx, cy, cx + resultWidth, cy + tipHeight) to floatArrayOf(0f, 0f, tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius)
                } else {
                    RectF(cx, cy - tipHeight, cx + resultWidth, cy) to floatArrayOf(tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius, 0f, 0f)
                }
            } else {
                if (height - cy >= tipHeight) {
                    RectF(cx - resultWidth, cy, cx, cy + tipHeight) to floatArrayOf(tipCornerRadius, tipCornerRadius, 0f, 0f, tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius)
                } else {
                    RectF(cx - resultWidth, cy - tipHeight, cx, cy) to floatArrayOf(tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius, 0f, 0f, tipCornerRadius, tipCornerRadius)
                }
            }
            val left = tipRect.left
            val top = tipRect.top
            val right = tipRect.right
            val bottom = tipRect.bottom

            // 画浮层
            val path = Path()
            path.addRoundRect(
                RectF(left, top, right, bottom),
                cornerRadii,
                Path.Direction.CW
            )

            canvas.drawPath(path, tipPaint)

            // Text is anchored at the inner padding on the side that matches each paint's
            // alignment.
            val currentX = if (AppHelpers.layoutDirection(CTX) == 1) right - tipTextPadding else left + tipTextPadding
            // The title baseline clears the corner radius plus padding; the weather and
            // temperature lines sit weatherTop and tempTop below it.
            val currentY = top + (tipCornerRadius + tipTextPadding)

            canvas.drawText("${item.time}${item.dateFormat?.let { " $it" } ?: ""}", currentX, currentY, tipTitlePaint)

            canvas.drawText(item.weather, currentX, weatherTop + currentY, tipDetailPaint)
            canvas.drawText(if(WeatherInfo.getUnitType() == 0) item.timeText else item.weatherText, currentX, currentY + tempTop, tempTextPaint)
        }

        canvas.restoreToCount(layerId)
    }

    /**
     * Values are recomputed only when the bounds change, and scrollOffset resets to startMargin
     * even if the user had scrolled; initData should run after this so that its shader and
     * minScrollX see real sizes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed) {
            viewWidth = width
            val viewHeight = height
            val startX = startMargin.toFloat()
            val viewBottom = viewHeight.toFloat()
            chartBottom = viewBottom - 1.0f * labelMargin
            chartTop = chartBottom - chartPadding
            scrollOffset = startX
            scrollStartX = startX
            clipRect.set(0f, 0f, viewWidth.toFloat(), viewBottom)
            super.onLayout(true, left, top, right, bottom)
            return
        }
        super.onLayout(false, left, top, right, bottom)
    }

    /**
     * This always returns true, so the view keeps receiving the rest of each gesture it sees.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The tracker is obtained lazily per gesture and recycled on lift or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event);
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.getX()
                downY = event.getY()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val currentSlideState = slideState
                // Only a lift with no drag direction counts as a tap: it selects the first column
                // whose half-width range around its center contains the touch x. Tapping the
                // already selected column leaves the selection unchanged.
                if (currentSlideState == DEFAULT_MODE && event.action == MotionEvent.ACTION_UP) {
                    val touchX = event.x

                    for (index in points.indices) {
                        val cx = getXCoordinate(points[index].minTemperature)

                        val margin = columnWidth / 2

                        if(touchX <= margin + cx && cx - margin <= touchX && selectedIndex != index) {
                            selectedIndex = index
                            postInvalidate()
                            break
                        }
                    }
                }
                slideState = DEFAULT_MODE

                // Velocities are in pixels per 500 ms. The fling keeps y fixed and bounds x to
                // [minScrollX, scrollStartX], the same range that dragging uses.
                velocityTracker!!.computeCurrentVelocity(500)
                val yVelocity: Int = velocityTracker!!.getYVelocity().toInt()
                val xVelocity: Int = velocityTracker!!.getXVelocity().toInt()

                val y = event.y.toInt()
                scroller.fling(
                        scrollOffset.toInt(), y, xVelocity, yVelocity, minScrollX.toInt(), scrollStartX.toInt(), y, y
                )

                ViewCompat.postOnAnimation(this, flingRunnable)
                velocityTracker!!.recycle()
                velocityTracker = null
            }
            MotionEvent.ACTION_MOVE -> {
                val currentSlideState = slideState
                // In state 2 the parent may intercept again and the selection is cleared; in state
                // 1 the parent is kept out and scrollOffset moves by the x delta.
                if (currentSlideState != DEFAULT_MODE) {
                    if (currentSlideState != 1) {
                        if (currentSlideState != 2) {
                            return true
                        }
                        parent.requestDisallowInterceptTouchEvent(false)
                        if (selectedIndex != -1) {
                            selectedIndex = -1
                            postInvalidate()
                        }
                        return true
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                    val moveX = event.x - lastTouchX
                    lastTouchX = event.x
                    var currentX = scrollOffset + moveX
                    // This clamps scrollOffset: from −100 with a move of −50 and minScrollX −120,
                    // the result is −120.
                    if (currentX < minScrollX) {
                        currentX = minScrollX
                    }
                    else {
                        val maxX = scrollStartX
                        if (currentX > maxX) {
                            currentX = maxX
                        }
                    }
                    scrollOffset = currentX
                    selectedIndex = -1
                    postInvalidate()
                    return true
                }
                // The direction is decided once a distance passes 20px and exceeds the other one;
                // equal distances stay undecided.
                dragDistanceX = Math.abs(event.x - downX)
                dragDistanceY = Math.abs(event.y - downY)
                if (dragDistanceX > 20.0f && dragDistanceX > dragDistanceY) {
                    lastTouchX = event.x
                    slideState = 1
                }
                if (dragDistanceY > 20.0f && dragDistanceY > dragDistanceX) {
                    slideState = 2
                }
            }
        }
        return true
    }
}
