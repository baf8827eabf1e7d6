/*
 * Shows a range calendar seeded from startMillis and endMillis, and keeps those two fields in step
 * with range taps through onCalendarRangeSelect. initView wires up the paging arrows, the custom
 * month and week views, the seeded selection, a scroll to the end date's month and a label for
 * that month. The month and year change listeners share one IntRef that starts at the end date's
 * month. The fields are read back only when startText passes them on.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CustomRangeMonthView
import com.haibin.calendarview.CustomRangeWeekView
import com.health.sleeptracker.databinding.DialogDateRangeBinding
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Edits a day range held as epoch millis. onRangeChange only fires from startText and receives the
 * current range. Taps on the calendar only update the fields. One the system makes again (a turn
 * of the phone) has lost its caller's range and callback, so it closes.
 */
class DateRangeSelectDialog(
    @JvmField var startMillis: Long = 0,
    @JvmField var endMillis: Long = 0,
    @JvmField val onRangeChange: (Long, Long) -> Any? = { _, _ -> null },
) : BaseDialogFragment(), CalendarView.OnCalendarRangeSelectListener {
    // Null until onCreateView runs; initView reaches it through ?.apply, so no view is wired while
    // it is null.
    private var binding: DialogDateRangeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDateRangeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Returning here skips all wiring, so a recreated instance never seeds the calendar from
        // its default zero range.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        binding?.apply {
            secondImage.setDebouncedClickListener {
                calendarView.scrollToPre()
            }

            firstImage.setDebouncedClickListener {
                calendarView.scrollToNext()
            }

            calendarView.setMonthView(CustomRangeMonthView::class.java)
            calendarView.setWeekBar(CustomRangeWeekView::class.java)
            calendarView.setOnCalendarRangeSelectListener(this@DateRangeSelectDialog)
            calendarView.setSelectStartCalendar(
                DateUtils.getYear(startMillis),
                DateUtils.getMonth(startMillis),
                DateUtils.getDayOfMonth(startMillis)
            )
            calendarView.setSelectEndCalendar(
                DateUtils.getYear(endMillis),
                DateUtils.getMonth(endMillis),
                DateUtils.getDayOfMonth(endMillis)
            )
            // The calendar opens on the month of the end date, the same month the label below
            // shows.
            calendarView.scrollToCalendar(
                DateUtils.getYear(endMillis),
                DateUtils.getMonth(endMillis),
                DateUtils.getDayOfMonth(endMillis),
                true
            )
            // SimpleDateFormat is built without a Locale, so the month name follows the device's
            // default locale.
            label.text =
                SimpleDateFormat("MMM yyyy").format(Date(endMillis))

            // One IntRef is passed to both listeners, so a month change and a year change work on
            // the same mutable month value.
            val currentMonth = Ref.IntRef()
            currentMonth.element = DateUtils.getMonth(endMillis)

            calendarView.setOnMonthChangeListener(DateRangeChangeListener(currentMonth, this))
            calendarView.setOnYearChangeListener(DateRangeChangeListener(currentMonth, this))
            startText.setDebouncedClickListener {
                // Dismisses before invoking onRangeChange, which gets the fields as they stand
                // after the last range tap.
                dismiss()
                onRangeChange.invoke(startMillis, endMillis)
            }
            endText.setDebouncedClickListener {
                dismiss()
            }
        }
    }

    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
        if (isEnd) {
            // End is one millisecond before the day start of the moment one day later; with
            // midnight day starts, a tap on the 5th gives 23:59:59.999 on the 5th. calendar must
            // be non-null here.
            endMillis = DateUtils.getDayStart(calendar!!.timeInMillis + TimeUnit.DAYS.toMillis(1)) - 1
        } else {
            // A start tap also moves endMillis to the end of that same day, so the range is a
            // single day until an end tap arrives.
            startMillis = DateUtils.getDayStart(calendar!!.timeInMillis)
            endMillis =
                DateUtils.getDayStart(calendar.timeInMillis + TimeUnit.DAYS.toMillis(1)) - 1
        }
    }

    // Taps outside the allowed range leave both fields unchanged.
    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

    }

    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {

    }
}
