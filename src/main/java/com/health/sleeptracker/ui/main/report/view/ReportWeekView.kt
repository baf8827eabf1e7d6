/*
 * A calendar strip that marks each day with a sleep score read from the local database and reports
 * the day the user picks. queryWeekReport loads all sleep rows on the IO dispatcher and sets the
 * strip's selectable range from the chosen first row's start time to today. It then builds one
 * scheme entry per day of that range and applies them on the main thread. While the strip is
 * changed in code, the select listener is detached and then posted back, so calendarSelectCallback
 * fires for user selections and not for those changes. scrollToDate, getCurrentSelectTime and
 * getFakerCalendarTime read or move the strip once it is set up.
 */
package com.health.sleeptracker.ui.main.report.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.AppHelpers
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.health.sleeptracker.CTX
import com.health.sleeptracker.databinding.LayoutReportWeekBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepClassifyEventEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.toScore
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportWeekView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used both as the empty-table threshold and as the lowest score a sleep must exceed to be
         * shown, as well as the fixed schemeColor.
         */
        const val zero = 0
    }

    val binding: LayoutReportWeekBinding =
        LayoutReportWeekBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts as the time of construction and is replaced by the startTime of the last row returned
     * by queryAllContainShort, which becomes the first day of the range.
     */
    var first: Long = System.currentTimeMillis()
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Receives the selected day's timeInMillis whenever the listener is attached and the strip
     * reports a selection.
     */
    var calendarSelectCallback: ((Long) -> Unit)? = null
    var faker: Boolean = false

    val listener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar?) {}

        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            calendar?.apply {
                calendarSelectCallback?.invoke(timeInMillis)
            }
        }
    }

    init {
        binding.calendarView.updateCurrentDate(System.currentTimeMillis())
        binding.calendarView.setOnCalendarSelectListener(listener)
        // When this helper returns 1, the strip is mirrored horizontally.
        if (AppHelpers.layoutDirection(CTX.context) == 1) {
            binding.calendarView.scaleX = -1f
        }
    }

    fun queryWeekReport(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val time = System.currentTimeMillis()
            logDebug("xyz=====================ReportWeekView.日报上的日期查询开始:$time")
            val dao = SQLDatabase.getInstance().sleepDao()
            // Only the row count decides between the empty and filled branches.
            val count = dao.loadCountAll()
            // With an empty table, the marks are cleared, the current date is reset and the strip
            // shows today, but the previously set range stays as it was.
            if (count <= zero) {
                withContext(Dispatchers.Main) {
                    // As below, the strip goes back to today without reaching calendarSelectCallback.
                    binding.calendarView.setOnCalendarSelectListener(null)
                    binding.calendarView.updateCurrentDate(System.currentTimeMillis())
                    binding.calendarView.clearSchemeDate()
                    binding.calendarView.scrollToCurrent(false)
                    binding.calendarView.post { binding.calendarView.setOnCalendarSelectListener(listener) }
                }
            } else {
                val allSleep = dao.queryAllContainShort()
                val allClassifySleep = dao.queryAllSleepClassifyEvent()
                // Short sleeps are still loaded here, so a short row can set the start of the
                // range even though short rows never get a score.
                first = allSleep.last().startTime
                val last = System.currentTimeMillis()
                val first = java.util.Calendar.getInstance()
                first.timeInMillis = this@ReportWeekView.first
                val firstYear = first.get(java.util.Calendar.YEAR)
                // java.util.Calendar months are zero-based while the calendar library takes
                // 1-based months, hence the +1 here and the -1 when converting back.
                val firstMonth = first.get(java.util.Calendar.MONTH) + 1
                val firstDay = first.get(java.util.Calendar.DAY_OF_MONTH)

                val last2 = java.util.Calendar.getInstance()
                last2.timeInMillis = last
                val lastYear = last2.get(java.util.Calendar.YEAR)
                val lastMonth = last2.get(java.util.Calendar.MONTH) + 1
                val lastDay = last2.get(java.util.Calendar.DAY_OF_MONTH)
                withContext(Dispatchers.Main) {
                    binding.calendarView.setOnCalendarSelectListener(null)
                    binding.calendarView.updateCurrentDate(System.currentTimeMillis())
                    //设置日历支持展示的时间范围
                    binding.calendarView.setRange(
                        firstYear, firstMonth, firstDay, lastYear, lastMonth, lastDay
                    )
                    binding.calendarView.scrollToCurrent(false)
                    // Posting the reattach queues it behind work already waiting on the view's
                    // message queue, so selections raised by setRange and scrollToCurrent are not
                    // passed on to calendarSelectCallback.
                    binding.calendarView.post {
                        binding.calendarView.setOnCalendarSelectListener(listener)
                    }
                }
                //为此日历添加标记对象以显示为方案。
                val schemeDates = mutableMapOf<String, Calendar>()
                // Walks every day from the first date to today. If the range starts on day 28 of
                // month 11 and today is day 3 of month 2 in the next year, it covers 28..30 of
                // month 11 and 1..31 of month 12, then 1..31 of month 1 and 1..3 of month 2.
                for (currentYear in firstYear..lastYear) {
                    val start = if (currentYear == firstYear) firstMonth else 1
                    val end = if (currentYear == lastYear) lastMonth else 12
                    for (currentMonth in start..end) {
                        val startDay = if (currentYear == firstYear && currentMonth == firstMonth)
                            firstDay else 1
                        val endDay =
                            if (currentYear == lastYear && currentMonth == lastMonth) lastDay
                            else CalendarUtil.getMonthDaysCount(currentYear, currentMonth)

                        for (day in startDay..endDay) {
                            val calendar = java.util.Calendar.getInstance()
                            calendar.set(currentYear, currentMonth - 1, day)
                            // A sleep belongs to this day when its endTime falls between these two
                            // bounds, inclusive, so a night that crosses midnight counts for the
                            // day it ended.
                            val l = DateUtils.getStartOfDay(calendar.timeInMillis)
                            val l1 = DateUtils.getEndOfDay(calendar.timeInMillis)
                            var maxScore = 0L
                            var realCalendar = ArrayList<SleepEntity>()
                            allSleep.forEach {
                                if (it.endTime >= l && it.endTime <= l1) {
                                    if (!it.isShort) {
                                        realCalendar.add(it)
                                    }
                                }
                            }
                            //睡眠时间显示的是睡眠最长时间的那一天的评分，而不是总和
                            var cal = if (realCalendar.isEmpty()) {
                                // Days with no non-short sleep still get an entry, with the text
                                // "0".
                                createSchemeCalendar(
                                    currentYear, currentMonth, day, "0"
                                )
                            } else {
                                var todayScore = 0
                                realCalendar.forEach {
                                    val classify = ArrayList<SleepClassifyEventEntity>()
                                    allClassifySleep.forEach { event ->
                                        if (event.sleepId == it.id) {
                                            classify.add(event)
                                        }
                                    }
                                    val sleepTime = it.endTime - it.startTime
                                    val todayScore1 = classify.toScore()
                                    // A sleep replaces the current pick only if it is longer and
                                    // scores above zero. For sleeps of 6h scoring 70, 8h scoring 0
                                    // and 7h scoring 80, the 8h one is skipped and the day shows
                                    // 80. If no sleep scores above zero, the day shows "0".
                                    if (sleepTime > maxScore) {
                                        if (todayScore1 > zero) {
                                            maxScore = sleepTime
                                            todayScore = todayScore1
                                        }
                                    }
                                }
                                createSchemeCalendar(
                                    currentYear, currentMonth, day, todayScore.toString()
                                )
                            }
                            // Entries are keyed by the library Calendar's string form, so a
                            // repeated day overwrites the earlier entry.
                            schemeDates[cal.toString()] = cal
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    logDebug("xyz=====================ReportWeekView.日报上的日期查询结束:${(System.currentTimeMillis() - time)}")
                    // All marks replace the strip's scheme data in one call once the whole range
                    // is built.
                    binding.calendarView.setSchemeDate(schemeDates)
                }
            }
        }
    }

    fun scrollToDate(date: Long) {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = date
        // Only splits the timestamp into year, 1-based month and day for the library's scroll
        // call.
        val fakerCalendarTime = calendar.get(java.util.Calendar.YEAR)
        val fakerMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val fakerDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        binding.calendarView.scrollToCalendar(
            fakerCalendarTime, fakerMonth, fakerDay, true
        )
    }

    /**
     * 当前选择的日子
     */
    fun getCurrentSelectTime(): Long {
        // Returns the library's selected Calendar as epoch milliseconds.
        return binding.calendarView.selectedCalendar.timeInMillis
    }


    fun getFakerCalendarTime(): Pair<Long, Long> {
        // Pairs the first and last entries of the strip's current week list as epoch milliseconds.
        return Pair(
            getFakerCalendarTime1().timeInMillis, getFakerCalendarTime2().timeInMillis
        )
    }

    private fun getFakerCalendarTime1(): Calendar {
        val weekList = binding.calendarView.currentWeekCalendars
        // first() throws if the current week list is empty.
        return weekList.first()
    }

    private fun getFakerCalendarTime2(): Calendar {
        val weekList = binding.calendarView.currentWeekCalendars
        // last() throws if the current week list is empty, just as first() does.
        return weekList.last()
    }

    private fun createSchemeCalendar(
        year: Int, month: Int, day: Int, color: String
    ): Calendar {
        // The string passed as color becomes the scheme text, which holds the score, while
        // schemeColor is always set to zero.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = zero
        calendar.scheme = color
        return calendar
    }
}
