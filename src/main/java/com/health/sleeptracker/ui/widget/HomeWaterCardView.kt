/*
 * Shows a home card with a seven-bar chart of daily water intake. On inflation the chart gets
 * fixed values with a minimum maximum of 100. Each time the view is attached to a window, refresh
 * reads the last seven days of records on the IO dispatcher and converts each day's total to
 * display volume. It then hands that array and a cup-based minimum maximum to the chart on the
 * main thread. A tap anywhere on the root layout goes to a WaterClickListener built with 2.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.main.drinkwater.WaterClickListener
import com.health.sleeptracker.utils.CapacityUnitUtil
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class HomeWaterCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_INDEX, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val DEFAULT_INDEX = 0

        /** Style of the home water card (0 = the default card); read when the card is tapped. */
        @JvmField
        var cardStyle = 0
    }

    private val layout: Int
        get() = R.layout.layout_home_water_card

    init {
        inflate(context, layout, this)
        findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener(WaterClickListener(2))

        // Fixed sample values for the weekly chart
        val chartView = findViewById<HomeBarChartView>(R.id.card_chart_view)
        chartView.data = floatArrayOf(50f, 80f, 60f, 70f, 90f, 50f, 70f)
        chartView.minimumMax = 100f
        chartView.invalidate()
    }

    /**
     * Runs on every attach, so a card that is detached and re-attached queries the database again
     * and redraws.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refresh()
    }

    private fun refresh() {
        // If the view tree has no lifecycle owner, the safe calls skip the launch and the chart
        // keeps its current data; otherwise the queries run on Dispatchers.IO, off the main
        // thread.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            val nowDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
            val model = SQLDatabase.getInstance().waterDao().querySomeDay(nowDate)

            val endTime = DateUtils.getDayEnd(System.currentTimeMillis())
            // The range runs from the start of the day six days ago to the end of today, which is
            // seven calendar days, matching the seven loop iterations below.
            val startTime = DateUtils.getDayStart(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(6)
            val queryTimeRangeInfo = SQLDatabase.getInstance().waterDao().queryByTime(startTime, endTime)
            val weekWaterArray = ArrayList<Float>()
            // Index 0 is today and index 6 is six days ago, so the array reaches the chart newest
            // first. A day with no record adds 0, and if several rows share a date only the first
            // is used.
            for (i in 0..6) {
                val itemNowDate = DateUtils.formatDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i.toLong()), "yyyy-MM-dd")
                val totalCapacity = queryTimeRangeInfo.firstOrNull {
                    it.date == itemNowDate
                }?.totalCapacity ?: 0f
                val capacity = CapacityUnitUtil.toDisplayVolume(totalCapacity)
                weekWaterArray += capacity
            }

            // The floor for the chart's maximum is cups times capacity per cup, converted like the
            // bars; for example, 8 cups of 250 gives 2000 before conversion.
            val screenMinCapacity = CapacityUnitUtil.toDisplayVolume(CacheControl.waterCup * CacheControl.waterCapacity)
            // View access must happen on the main thread, so the finished array is applied there.
            withContext(Dispatchers.Main) {
                val chartView = findViewById<HomeBarChartView>(R.id.card_chart_view)
                chartView.data = weekWaterArray.toFloatArray()
                chartView.minimumMax = screenMinCapacity
                chartView.postInvalidate()
            }
        }
    }

}
