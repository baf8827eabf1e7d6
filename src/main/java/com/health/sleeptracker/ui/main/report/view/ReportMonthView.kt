/*
 * Shows a month calendar of sleep scores. On creation it reads stored sleep records on a
 * background coroutine and limits the calendar to the span from the record listed last up to
 * today. It then marks every day in that span with a score. A day's score comes from its longest
 * record that has classified sleep events, or "0" when there is none. Day selections reach
 * calendarSelectCallback through listener, and setFakerData replaces the marks with random scores
 * for sample days.
 */
package com.health.sleeptracker.ui.main.report.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.AppHelpers
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.health.sleeptracker.CTX
import com.health.sleeptracker.databinding.LayoutReportMonthBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.toScore
import com.health.sleeptracker.ui.main.report.model.ReportSleepEntity
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class ReportMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view during
     * construction.
     */
    val binding = LayoutReportMonthBinding.inflate(LayoutInflater.from(context), this, true)

    // 第一与最后一条睡眠数据时间
    var first = 0L
    /**
     * Both values are rewritten by queryMonthReport on a background thread before the range is
     * set.
     */
    var last = System.currentTimeMillis()
    // 提供的模拟数据
    @JvmField
    var faker = false

    fun setFaker(faker: Boolean) {
        this.faker = faker
    }

    /**
     * Builds a calendar-library day whose scheme text carries the score. Month is 1-based here,
     * matching the values derived from java.util.Calendar plus one.
     */
    private fun createScheme(year: Int, month: Int, day: Int, score: String) = Calendar().apply {
        this.year = year
        this.month = month
        this.day = day
        schemeColor = Color.TRANSPARENT
        scheme = score
    }

    var calendarSelectCallback: ((Long) -> Unit)? = null

    val listener: CalendarView.OnCalendarSelectListener = object : CalendarView.OnCalendarSelectListener {

        override fun onCalendarOutOfRange(calendar: Calendar) {

        }

        // Forwards the selected day's timeInMillis to calendarSelectCallback. A null calendar or
        // an unset callback does nothing, and out-of-range picks are ignored above.
        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            calendar?.let {
                calendarSelectCallback?.invoke(it.timeInMillis)
            }
        }

    }

    init {
        binding.calendarView.updateCurrentDate(System.currentTimeMillis())
        binding.calendarView.setOnCalendarSelectListener(listener)
        // If the layout direction helper returns 1 for the app language, the calendar is mirrored
        // horizontally.
        if (AppHelpers.layoutDirection(CTX.appLanguage) == 1) {
            binding.calendarView.scaleX = -1f
        }
        // Called last so the listener and mirroring are in place before data loads.
        queryMonthReport()
    }

    fun queryMonthReport() {
        // Without an AppCompatActivity context there is no lifecycle scope, so nothing is loaded.
        // The job is tied to that activity's lifecycle.
        val activity = context as? AppCompatActivity ?: return

        activity.lifecycleScope.launch(Dispatchers.IO) {
            // An empty table leaves the calendar at its default range with no marks.
            if (SQLDatabase.getInstance().sleepDao().loadCountAll() <= 0) {
                return@launch
            }

            val listTime = SQLDatabase.getInstance().sleepDao().queryAllContainShort()

            // The last element of the query result supplies the range start, and the end is the
            // current time.
            first = listTime.last().startTime
            last = System.currentTimeMillis()

            var yearStart = 0
            var yearEnd = 0
            var monthStart = 0
            var monthEnd = 0
            var dayStart = 0
            var dayEnd = 0
            java.util.Calendar.getInstance().apply {
                timeInMillis = first
                yearStart = get(java.util.Calendar.YEAR)
                // java.util.Calendar months run 0 to 11, so one is added to get the 1 to 12 months
                // that the calendar library and createScheme use.
                monthStart = get(java.util.Calendar.MONTH) + 1
                dayStart = get(java.util.Calendar.DAY_OF_MONTH)

                timeInMillis = last
                yearEnd = get(java.util.Calendar.YEAR)
                monthEnd = get(java.util.Calendar.MONTH) + 1
                dayEnd = get(java.util.Calendar.DAY_OF_MONTH)
            }

            withContext(Dispatchers.Main) {
                // avoid mark "刷新" action
                binding.calendarView.setOnCalendarSelectListener(null)
                binding.calendarView.updateCurrentDate(System.currentTimeMillis())
                binding.calendarView.setRange(yearStart, monthStart, dayStart, yearEnd, monthEnd, dayEnd)
                binding.calendarView.scrollToCurrent(false)
                binding.calendarView.post { binding.calendarView.setOnCalendarSelectListener(listener) }
            }

            val schemeMap = linkedMapOf<String, Calendar>()
            // Only the first and last months are clipped. For example, a range from month 11 day
            // 20 to month 2 day 5 of the next year walks 11/20 to 11/30, all of months 12 and 1,
            // then 2/1 to 2/5. Other months use CalendarUtil's day count.
            for (year in yearStart..yearEnd) {
                val fromMonth = if (year == yearStart) monthStart else 1
                val endMonth = if (year == yearEnd) monthEnd else 12
                for (month in fromMonth..endMonth) {
                    val fromDay = if (year == yearStart && month == monthStart) dayStart else 1
                    val endDay = if (year == yearEnd && month == monthEnd) dayEnd else CalendarUtil.getMonthDaysCount(year, month)
                    for (day in fromDay..endDay) {
                        val score: Calendar
                        // The month is turned back to 0-based for java.util.Calendar.
                        val calendar = java.util.Calendar.getInstance().apply { set(year, month - 1, day) }
                        val calendarTimeStart = DateUtils.getStartOfDay(calendar.timeInMillis)
                        val calendarTimeEnd = DateUtils.getEndOfDay(calendar.timeInMillis)
                        // There is one query per day plus one per record below, so the number of
                        // database calls grows with the length of the range.
                        val sleepData = SQLDatabase.getInstance().sleepDao().queryLatestSleepDataByEndTime(
                            calendarTimeStart, calendarTimeEnd, 0, Int.MAX_VALUE
                        )

                        if (sleepData.isEmpty()) {
                            score = createScheme(year, month, day, "0")
                        } else {
                            // filter no sleep classify results data
                            val validSleepData = mutableListOf<SleepEntity>()
                            for (data in sleepData) {
                                val events = SQLDatabase.getInstance().sleepDao().querySleepClassifyEvent(data.id)
                                if (events.isNotEmpty()) {
                                    validSleepData.add(data)
                                }
                            }
                            // pick longest sleep record to mark in daily sleep
                            if (validSleepData.isNotEmpty()) {
                                var maxDuration = 0L
                                var maxIndex = 0
                                // Strict > keeps the earliest record when durations are equal. If
                                // no duration exceeds 0, index 0 is used.
                                for (i in validSleepData.indices) {
                                    val data = validSleepData[i]
                                    if (data.endTime - data.startTime > maxDuration) {
                                        maxDuration = data.endTime - data.startTime
                                        maxIndex = i
                                    }
                                }
                                val events = SQLDatabase.getInstance().sleepDao().querySleepClassifyEvent(validSleepData[maxIndex].id)
                                // The score is computed from the classify events of that one
                                // record only.
                                score = createScheme(year, month, day, events.toScore().toString())
                            } else {
                                score = createScheme(year, month, day, "0")
                            }
                        }

                        // Entries are keyed by the Calendar's string form, so a later entry with
                        // the same string replaces the earlier one.
                        schemeMap[score.toString()] = score
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Marks are applied on the main thread in one call, once the whole range has been
                // scored.
                binding.calendarView.setSchemeDate(schemeMap)
            }
        }
    }

    /**
     * Sets faker and replaces all marks. Each inner list becomes one day, dated by its first
     * entry's sleepStartTime, or by time 0 when the list is empty.
     */
    fun setFakerData(dataList: List<List<ReportSleepEntity>>) {
        faker = true
        val schemeMap = linkedMapOf<String, Calendar>()
        dataList.forEach {
            var year: Int
            var month: Int
            var day: Int
            val calendar = java.util.Calendar.getInstance()
            calendar.timeInMillis = it.firstOrNull()?.sleepStartTime ?: 0L
            year = calendar.get(java.util.Calendar.YEAR)
            month = calendar.get(java.util.Calendar.MONTH) + 1
            day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
            // Random.nextInt(20, 100) excludes the upper bound, so scores run from 20 to 99 and
            // change on every call.
            val score = createScheme(year, month, day, Random.nextInt(20, 100).toString())
            // Lists that fall on the same day overwrite each other, so the map may hold fewer days
            // than dataList.
            schemeMap[score.toString()] = score
        }

        binding.calendarView.setSchemeDate(schemeMap)
    }
}
