/*
 * Edits one of two alarms, bedtime or wake-up, chosen once by clockType. Every read and store
 * branches on it between the matching CacheControl fields and MMKV keys. initView loads the stored
 * sound, delay, repeat days, time and switches into the widgets, then wires pickers, switches and
 * rows to numbered handlers. saveSetting reads the widgets back, writes both stores and posts
 * AlarmTimeChange; refreshAlarm stores the on/off switch first and then calls saveSetting.
 * SaveClockAlarmSet events go to AlarmSettingResultHandler kind 0, and back presses go to kind 2.
 */
package com.health.sleeptracker.ui.sleep.alarm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.postEvent
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.ClickHandler
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivitySleepAlarmSettingBinding
import com.health.sleeptracker.event.AlarmTimeChange
import com.health.sleeptracker.event.SaveClockAlarmSet
import com.health.sleeptracker.network.entity.resp.SoundEntity
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener
import java.util.Calendar
import kotlinx.coroutines.Dispatchers

/**
 * Sets the bedtime or the wake-up alarm ([ClockType] from "key_type"): time, repeat days, on/off,
 * vibration, sound and the fall-asleep delay, with a full-screen preview. Every change is saved at
 * once (CacheControl and MMKV), the way the home screen and the alarm pushes read them.
 */
class SleepAlarmSettingActivity : BaseActivity<BaseViewModel>() {

    /**
     * The ordinal is what "key_type" carries: Sleep is 0 and WakeUp is 1.
     */
    enum class ClockType { Sleep, WakeUp }

    /** One weekday of the repeat row; [day] is Calendar.SUNDAY..SATURDAY. */
    data class WeekData(val day: Int, val name: String, var isSelected: Boolean?)

    lateinit var binding: ActivitySleepAlarmSettingBinding

    /**
     * Resolved through AlarmSettingSupplier kind 0 on first use, and then fixed for the activity's
     * life.
     */
    val clockType: ClockType by lazy { AlarmSettingSupplier(this, 0).invoke() as ClockType }

    /** The alarm sound picked. */
    var soundEntity: SoundEntity? = null

    /** The fall-asleep delay (bedtime) or snooze time (wake-up), in ms. */
    var selectedTime: Long = 0L

    /** The value last picked on a picker wheel. */
    @JvmField
    var selectedValue: String? = null

    /**
     * Null until initView sets it; while it is null, saveSetting stores an empty day list, which
     * buildWeek reads back as every day selected.
     */
    private var weekAdapter: WeekAdapter? = null

    override fun createContentView(): View {
        binding = ActivitySleepAlarmSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnimalRankMode(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        val wakeUp = clockType == ClockType.WakeUp
        binding.titleText.setText(if (wakeUp) R.string.alarm_wakeup_title else R.string.alarm_sleep_title)
        soundEntity = AlarmAndSplashResource.findSound(if (wakeUp) CacheControl.wakeupAlarmSound else CacheControl.sleepAlarmSound)
        binding.actionText.text = soundEntity?.name
        selectedTime = if (wakeUp) CacheControl.wakeupDelayTime else CacheControl.sleepDelayTime
        // Hands the stored delay to AlarmSettingClickHandler kind 4, which takes the value itself
        // rather than a view.
        AlarmSettingClickHandler(this, binding, 4).invoke(selectedTime)

        weekAdapter = AlarmSettingSupplier(this, 1).invoke() as WeekAdapter
        weekAdapter?.setList(buildWeek())

        // The pickers get their stored time before their change listeners are attached.
        resetPicker()
        binding.hourPicker.setOnValueChangedListener(SleepAlarmSettingListener(this, 0))
        binding.minutePicker.setOnValueChangedListener(SleepAlarmSettingListener(this, 1))

        // Both switches get their stored state before secondSwitch's listener is attached, because
        // setting isChecked on a switch that has a listener would call saveSetting. firstSwitch
        // has no change listener; its row click goes through handler kind 1.
        binding.firstSwitch.isChecked = if (wakeUp) CacheControl.wakeAlarmOn else CacheControl.sleepAlarmOn
        binding.secondSwitch.isChecked = if (wakeUp) CacheControl.wakeVibrateOn else CacheControl.sleepVibrateOn
        binding.secondSwitch.setOnCheckedChangeListener { _, _ -> saveSetting() }

        // The back icon goes through the dispatcher, so it reaches the same callback as the system
        // back.
        binding.backImageView.setDebouncedClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.previewText.setDebouncedClickListener { AlarmSettingClickHandler(this, binding, 0).invoke(it) }
        binding.firstSwitchLayout.setDebouncedClickListener { AlarmSettingClickHandler(this, binding, 1).invoke(it) }
        binding.actionLayout.setDebouncedClickListener { AlarmSettingClickHandler(this, binding, 5).invoke(it) }
        binding.firstLabelText.setDebouncedClickListener { AlarmSettingClickHandler(this, binding, 6).invoke(it) }

        // The callback consumes every back press; AlarmSettingResultHandler kind 2 receives the
        // callback itself.
        onBackPressedDispatcher.addCallback(this) { AlarmSettingResultHandler(this@SleepAlarmSettingActivity, 2).invoke(this) }
        refreshView()
    }

    /**
     * SaveClockAlarmSet events are delivered on Main.immediate while the screen is at least
     * CREATED.
     */
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getEventBusCore()).observeEvent(
            this, SaveClockAlarmSet::class.java.name, androidx.lifecycle.Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false, AlarmSettingResultHandler(this, 0),
        )
    }

    private fun buildWeek(): List<WeekData> {
        val names = resources.getStringArray(R.array.week_short_names)
        val saved = if (clockType == ClockType.WakeUp) CacheControl.wakeupAlarmWeek else CacheControl.sleepAlarmWeek
        // Calendar days run 1 (SUNDAY) to 7 (SATURDAY), so a name is taken at day - 1. A missing
        // name falls back to the number: with only six names, Saturday shows "7".
        return (Calendar.SUNDAY..Calendar.SATURDAY).map { day ->
            WeekData(day, names.getOrElse(day - 1) { day.toString() }, saved.isEmpty() || saved.contains(day))
        }
    }

    /** The pickers show the stored alarm time. */
    fun resetPicker() {
        val time = if (clockType == ClockType.WakeUp) CacheControl.wakeupAlarmTime else CacheControl.sleepAlarmTime
        binding.hourPicker.minValue = 0
        binding.hourPicker.maxValue = 23
        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = 59
        binding.hourPicker.value = DateUtils.getHourOfDay(java.util.Date(time))
        binding.minutePicker.value = DateUtils.getMinute(java.util.Date(time))
    }

    /** Stores time, repeat days, vibration, sound and delay of the alarm being edited, and tells the pages that show it. */
    fun saveSetting() {
        // The picker values are turned into the stored time through DateUtils.timeTOLong.
        val time = DateUtils.timeTOLong(binding.hourPicker.value, binding.minutePicker.value)
        // The selected days, in row order: Monday and Wednesday give [2, 4].
        val days = ArrayList(weekAdapter?.data?.filter { it.isSelected == true }?.map { it.day } ?: emptyList())
        // With no sound picked, an empty string is stored.
        val sound = soundEntity?.url ?: ""
        val vibrate = binding.secondSwitch.isChecked
        if (clockType == ClockType.WakeUp) {
            CacheControl.wakeupAlarmTime = time
            CacheControl.wakeupAlarmWeek = days
            CacheControl.wakeupAlarmSound = sound
            CacheControl.wakeVibrateOn = vibrate
            CacheControl.wakeupDelayTime = selectedTime
            // putLong takes the value before the key, unlike putString and putBoolean.
            MMKVUtils.putLong(time, "sleep_wakeup_alarm", false)
            saveWeek("sleep_wakeup_alarm_week", days)
            MMKVUtils.putString("sleep_wakeup_alarm_sound", sound, true)
            MMKVUtils.putBoolean("sleep_wake_vibrate_on", vibrate, false)
            MMKVUtils.putLong(selectedTime, "sleep_wakeup_delay_time", true)
        } else {
            CacheControl.sleepAlarmTime = time
            CacheControl.sleepAlarmWeek = days
            CacheControl.sleepAlarmSound = sound
            CacheControl.sleepVibrateOn = vibrate
            CacheControl.sleepDelayTime = selectedTime
            MMKVUtils.putLong(time, "sleep_sleep_alarm", false)
            saveWeek("sleep_sleep_alarm_week", days)
            MMKVUtils.putString("sleep_sleep_alarm_sound", sound, true)
            MMKVUtils.putBoolean("sleep_sleep_vibrate_on", vibrate, false)
            MMKVUtils.putLong(selectedTime, "sleep_sleep_delay_time", true)
        }
        // Posted only after both stores are written, so listeners read the new values.
        postEvent(AlarmTimeChange())
    }

    private fun saveWeek(key: String, days: List<Int>) {
        // Stores the count, then each day as a string under key + index: [1, 7] gives count 2,
        // "…week0" = "1" and "…week1" = "7". Entries left from a longer earlier list stay in
        // place, so readers must go by the count.
        MMKVUtils.putInt(days.size, "${key}_array_index", true)
        days.forEachIndexed { index, day -> MMKVUtils.putString("$key$index", day.toString(), true) }
    }

    /** Shows the picked time and the state of the switches. */
    fun refreshView() {
        // Zero-padded, so 7 and 5 show as "07:05".
        binding.timeText.text = String.format("%02d:%02d", binding.hourPicker.value, binding.minutePicker.value)
        updateAlarmStatus()
    }

    /** Called when a weekday was toggled; at least one stays selected (see ClickHandler kind 2). */
    fun updateWeekSelection() {
        // Saves before redrawing, so the view shows what was stored.
        saveSetting()
        refreshView()
    }

    /** The alarm switch and the rows that only matter while it is on. */
    fun updateAlarmStatus() {
        // Reads the stored flag, not the switch, so the switch is reset to the saved state and the
        // group is dimmed to 0.4 alpha while the alarm is off.
        val on = if (clockType == ClockType.WakeUp) CacheControl.wakeAlarmOn else CacheControl.sleepAlarmOn
        binding.firstSwitch.isChecked = on
        binding.settingsGroup.alpha = if (on) 1f else 0.4f
    }

    /**
     * The parameter shadows the activity's own binding; the sound name comes from soundEntity.
     */
    fun renderAlarmSettings(binding: ActivitySleepAlarmSettingBinding) {
        binding.actionText.text = soundEntity?.name
        refreshView()
        postEvent(AlarmTimeChange())
    }

    /** Stores the alarm switch: on after the permissions it needs were given, off after the close hint. */
    fun refreshAlarm() {
        // The caller sets the switch first; its state is stored here, saveSetting then writes the
        // rest and posts the change, and updateAlarmStatus redraws from what was stored.
        val on = binding.firstSwitch.isChecked
        if (clockType == ClockType.WakeUp) {
            CacheControl.wakeAlarmOn = on
            MMKVUtils.putBoolean("sleep_wake_alarm_on", on, false)
        } else {
            CacheControl.sleepAlarmOn = on
            MMKVUtils.putBoolean("sleep_sleep_alarm_on", on, false)
        }
        saveSetting()
        updateAlarmStatus()
    }

    /**
     * Asks for notifications (and, from Android 14, full-screen alarms) and tells [result]
     * whether the alarm can ring.
     */
    fun requestAlarmPermission(result: (Boolean) -> Unit) {
        val check = AlarmPermissionCheck(this, result, 2)
        // With notifications already active, AlarmPermissionCheck kind 2 decides the result
        // directly.
        if (NotificationUtils.areNotificationsActive(this)) {
            check.invoke()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            XXPermissions.with(this).permission(Manifest.permission.POST_NOTIFICATIONS)
                .request(CheckAlarmPermissionCallback(check, this, result))
        } else {
            // Below Android 13 notifications cannot be requested at runtime, so the answer is
            // false.
            result(false)
        }
    }

    /** The repeat row: one toggle per weekday. */
    inner class WeekAdapter : BaseQuickAdapter<WeekData, BaseViewHolder>(R.layout.item_alarm_week) {
        override fun convert(holder: BaseViewHolder, item: WeekData) {
            val text = holder.getView<TextView>(R.id.weekText)
            text.text = item.name
            text.isSelected = item.isSelected == true
            // The toggle's drawn state follows isSelected, and taps go to ClickHandler kind 2.
            text.setDebouncedClickListener(ClickHandler(item, this, text, this@SleepAlarmSettingActivity, 2))
        }
    }

    /** Even spacing between the weekday toggles. */
    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // 4 dp on each side, which leaves 8 dp between neighbouring days.
            val space = SizeUtils.dp2px(4f)
            outRect.set(space, 0, space, 0)
        }
    }

    /** A row that never scrolls: all seven days fit. */
    class CustomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollHorizontally(): Boolean = false
        override fun canScrollVertically(): Boolean = false
    }

    companion object {
        /** Lets Java callers reach the companion as SleepAlarmSettingActivity.companion. */
        @JvmField
        val companion = this

        @JvmStatic
        fun start(context: Context, type: ClockType) {
            val intent = Intent(context, SleepAlarmSettingActivity::class.java)
            intent.putExtra("key_type", type.ordinal)
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
