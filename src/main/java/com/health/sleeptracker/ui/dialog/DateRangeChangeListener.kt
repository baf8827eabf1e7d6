/*
 * Keeps a date-range dialog's month-and-year label in step with the calendar: onMonthChange stores
 * the 1-based month in the shared monthRef and redraws the label, and onYearChange reuses that
 * stored month with the new year.
 */
package com.health.sleeptracker.ui.dialog

import com.haibin.calendarview.CalendarView
import com.health.sleeptracker.databinding.DialogDateRangeBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * 日历切换月份或年份时更新标题
 * */
class DateRangeChangeListener(
    private var monthRef: Ref.IntRef, private val binding: DialogDateRangeBinding
) : CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        // The day is pinned to 1 before year and month are set so that, when today is the 31st, a
        // switch to month 2 does not roll over into March when the lenient Calendar resolves its
        // fields.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        monthRef.element = month
        // The label is formatted in the default locale. The day is the 1st; time comes from the current moment.
        binding.label.text = SimpleDateFormat("MMM yyyy").format(Date(calendar.timeInMillis))
    }

    override fun onYearChange(year: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        // Needs monthRef to hold a month from 1 to 12; after onMonthChange(2024, 3) stores 3,
        // onYearChange(2025) shows "Mar 2025" in an English locale.
        calendar.set(Calendar.MONTH, monthRef.element - 1)
        binding.label.text = SimpleDateFormat("MMM yyyy").format(Date(calendar.timeInMillis))
    }
}
