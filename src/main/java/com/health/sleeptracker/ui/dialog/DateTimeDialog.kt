package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import java.util.Calendar

/**
 * Bottom sheet for picking a date and/or a time. [time] is the starting value; the picked value
 * is handed to [onConfirm] as epoch millis. [Type.TimeMMSS] picks a minute/second duration,
 * stored in the minute and second fields of the returned time (read back with
 * DateUtils.getMinute/getSecond). [minTime] / [maxTime] (0 = none) bound the date.
 * [showCancel] adds a cancel button, which runs [onCancel].
 */
class DateTimeDialog(
    val time: Long = 0L,
    val type: Type = Type.Date,
    val showCancel: Boolean = false,
    val maxTime: Long = 0L,
    val minTime: Long = 0L,
    @JvmField var onConfirm: ((Long) -> Any?)? = null,
    @JvmField var onCancel: (() -> Any?)? = null
) : BaseBottomDialogFragment() {

    enum class Type { Date, DateHM, Time, TimeHM, TimeMMSS }

    /** Current value of the pickers, updated on every change (see DateTimeAction case 0). */
    @JvmField
    var selectedTime: Long = time

    private val calendar: Calendar = Calendar.getInstance().apply {
        timeInMillis = if (this@DateTimeDialog.time > 0) this@DateTimeDialog.time else System.currentTimeMillis()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = inflater.context
        val density = ctx.resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(android.graphics.Color.WHITE)
        }
        val onChange = DateTimeAction(this, 0)
        val showDate = type == Type.Date || type == Type.DateHM || type == Type.Time
        val showTime = type == Type.DateHM || type == Type.Time || type == Type.TimeHM
        if (showDate) {
            // spinners (Widget.DatePicker: no calendar), so the sheet keeps its buttons on a phone's screen
            val datePicker = DatePicker(ctx, null, 0, android.R.style.Widget_DatePicker)
            if (minTime > 0) datePicker.minDate = minTime
            if (maxTime > 0) datePicker.maxDate = maxTime
            datePicker.init(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ) { _, y, m, d ->
                calendar.set(y, m, d)
                onChange.invoke(calendar.timeInMillis)
            }
            root.addView(datePicker)
        }
        // hours and minutes (24 h), or minutes and seconds, as two wheels side by side
        val fields = if (showTime) listOf(Calendar.HOUR_OF_DAY to 23, Calendar.MINUTE to 59)
            else if (type == Type.TimeMMSS) listOf(Calendar.MINUTE to 59, Calendar.SECOND to 59) else emptyList()
        if (fields.isNotEmpty()) {
            val row = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }
            fields.forEachIndexed { i, (field, max) ->
                if (i > 0) row.addView(TextView(ctx).apply { text = ":" })
                row.addView(NumberPicker(ctx).apply {
                    minValue = 0; maxValue = max; value = calendar.get(field)
                    setFormatter { "%02d".format(it) }
                    setOnValueChangedListener { _, _, v ->
                        calendar.set(field, v)
                        onChange.invoke(calendar.timeInMillis)
                    }
                })
            }
            root.addView(row)
        }
        val buttons = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
        }
        if (showCancel) {
            buttons.addView(TextView(ctx).apply {
                id = R.id.tvCancel
                setText(R.string.cancel)
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { DateTimeAction(this@DateTimeDialog, 2).invoke(it) }
            })
        }
        buttons.addView(TextView(ctx).apply {
            id = R.id.tvConfirm
            setText(R.string.confirm)
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener { DateTimeAction(this@DateTimeDialog, 1).invoke(it) }
        })
        root.addView(buttons)
        return root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        shouldExpand = true // the whole sheet, its Confirm included, opens on the screen
        selectedTime = calendar.timeInMillis
    }
}
