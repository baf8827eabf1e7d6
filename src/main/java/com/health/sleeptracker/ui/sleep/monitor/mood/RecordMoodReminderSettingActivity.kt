/*
 * Reads one mood reminder's stored time, on/off flag and weekdays from CacheControl for the period
 * resolved at start-up, and loads them into a switch, an hour and a minute wheel (plus an AM/PM
 * wheel in 12-hour mode) and a weekday list. The wheel listeners, the icon click and the weekday
 * chips hand off to handler objects chosen by a numeric mode. onReminderTimeChanged keeps amPm in
 * step, preferring selectedValue over the wheel position. Saving runs a handler, then sets
 * RESULT_OK and finishes, so callers launch it through start with a result launcher.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityRecordMoodReminderBinding
import com.health.sleeptracker.player.CallbackRouter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener
import java.util.Calendar

/**
 * Sets one of the three mood reminders ([ReminderTimePeriod] from "key_type"): on/off, the time
 * (12- or 24-hour pickers as the device shows time) and the weekdays. Saving (UiActionHandler
 * mode 14) stores it and returns RESULT_OK.
 */
class RecordMoodReminderSettingActivity : BaseActivity<BaseViewModel>() {

    /**
     * start sends the ordinal under "key_type", so reordering these constants changes the number
     * sent for each period.
     */
    enum class ReminderTimePeriod { Morning, Afternoon, Night }

    /** One weekday of the repeat row; [day] is Calendar.SUNDAY..SATURDAY. */
    data class WeekData(val day: Int, val name: String, var selected: Boolean)

    lateinit var binding: ActivityRecordMoodReminderBinding

    /**
     * Kept as a Lazy and read through value; the cast throws if the action returns anything other
     * than a ReminderTimePeriod.
     */
    val periodLazy = lazy { RecordMoodReminderAction(this, 0).invoke() as ReminderTimePeriod }

    val weekAdapter: WeekAdapter by lazy { RecordMoodReminderAction(this, 1).invoke() as WeekAdapter }

    /** "AM" or "PM" while the pickers show 12-hour time; null with 24-hour time. */
    var amPm: String? = null

    /** The value last picked on the AM/PM wheel. */
    var selectedValue: String? = null

    /**
     * Index 0 is AM and 1 is PM, matching pickerThree's 0..1 range, so the wheel value indexes
     * this array directly.
     */
    private val amPmValues = arrayOf("AM", "PM")

    override fun createContentView(): View {
        binding = ActivityRecordMoodReminderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnimalRankMode(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Each period reads its own three cache entries; the when is exhaustive over the enum, so
        // a new period needs a branch here.
        val (time, on, week) = when (periodLazy.value) {
            ReminderTimePeriod.Morning -> Triple(CacheControl.morningReminderTime, CacheControl.morningReminderOn, CacheControl.morningReminderWeek)
            ReminderTimePeriod.Afternoon -> Triple(CacheControl.afternoonReminderTime, CacheControl.afternoonReminderOn, CacheControl.afternoonReminderWeek)
            ReminderTimePeriod.Night -> Triple(CacheControl.nightReminderTime, CacheControl.nightReminderOn, CacheControl.nightReminderWeek)
        }
        binding.reminderSwitch.isChecked = on
        val names = resources.getStringArray(R.array.week_short_names)
        // Calendar days 1..7 take names[day - 1], falling back to the day number when the array is
        // short; an empty stored week selects all seven days, while a week of [2, 6] selects only
        // Monday and Friday.
        weekAdapter.setList((Calendar.SUNDAY..Calendar.SATURDAY).map { day ->
            WeekData(day, names.getOrElse(day - 1) { day.toString() }, week.isEmpty() || week.contains(day))
        })

        val hour = DateUtils.getHourOfDay(time)
        val minute = DateUtils.getMinute(time)
        binding.pickerTwo.minValue = 0
        binding.pickerTwo.maxValue = 59
        binding.pickerTwo.value = minute
        if (DateFormat.is24HourFormat(this)) {
            binding.pickerOne.minValue = 0
            binding.pickerOne.maxValue = 23
            binding.pickerOne.value = hour
            binding.pickerThree.visibility = View.GONE
        } else {
            binding.pickerOne.minValue = 1
            binding.pickerOne.maxValue = 12
            // Converts the stored 24-hour value for display, e.g. hour 0 shows 12 AM, 12 shows 12
            // PM and 13 shows 1 PM.
            binding.pickerOne.value = if (hour % 12 == 0) 12 else hour % 12
            binding.pickerThree.minValue = 0
            binding.pickerThree.maxValue = 1
            binding.pickerThree.displayedValues = amPmValues
            binding.pickerThree.value = if (hour >= 12) 1 else 0
            // Set here so amPm holds a value before any wheel is moved.
            amPm = amPmValues[binding.pickerThree.value]
            binding.pickerThree.setOnValueChangedListener(CallbackRouter(this, amPmValues, 0))
        }
        // Both time wheels share one listener class; the second argument, 0 or 1, tells the hour
        // wheel from the minute wheel.
        binding.pickerOne.setOnValueChangedListener(ReminderValueChangeListener(this, 0))
        binding.pickerTwo.setOnValueChangedListener(ReminderValueChangeListener(this, 1))
        binding.iconImage.setDebouncedClickListener(ClickActionHandler(this, 1))
        binding.shimmerLayout.setDebouncedClickListener {
            // The handler runs before setResult and finish, while the views still hold the picked
            // values.
            UiActionHandler(this, binding, 14).invoke(it)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** Called when a time wheel turned: the AM/PM choice follows the last pick. */
    fun onReminderTimeChanged() {
        // pickerThree is GONE in 24-hour mode, so amPm stays null there.
        if (binding.pickerThree.visibility == View.VISIBLE) {
            // A set selectedValue wins; otherwise the wheel's index picks the label from
            // amPmValues.
            amPm = selectedValue ?: amPmValues[binding.pickerThree.value]
        }
    }

    /** The weekday toggles; at least one stays selected (androidx.room.support.UiCallbackFunction route 17). */
    class WeekAdapter : BaseQuickAdapter<WeekData, BaseViewHolder>(R.layout.item_alarm_week) {
        override fun convert(holder: BaseViewHolder, item: WeekData) {
            val text = holder.getView<TextView>(R.id.weekText)
            text.text = item.name
            // The chip's selected look comes straight from item.selected, so a list refresh
            // redraws the toggle state.
            text.isSelected = item.selected
            text.setDebouncedClickListener { androidx.room.support.UiCallbackFunction(item, this, 17, text).invoke(it) }
        }
    }

    companion object {
        /** Lets Java callers reach the companion as RecordMoodReminderSettingActivity.companion. */
        @JvmField
        val companion = this

        @JvmStatic
        fun start(activity: Activity, period: ReminderTimePeriod, launcher: ActivityResultLauncher<Intent>) {
            // Only the period's ordinal is sent; the RESULT_OK set on save comes back through the
            // given launcher.
            launcher.launch(Intent(activity, RecordMoodReminderSettingActivity::class.java).putExtra("key_type", period.ordinal))
        }
    }
}
