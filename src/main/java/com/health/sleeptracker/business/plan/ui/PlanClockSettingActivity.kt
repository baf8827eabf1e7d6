/*
 * Lets the user pick a wake-up alarm time and a bedtime alarm time, in 12-hour or 24-hour form
 * depending on CacheControl.timeUnit. onContentReady sets the picker ranges and listeners, and
 * onResume loads the stored times from CacheControl into the pickers and into sleepPeriod and
 * wakePeriod. updateDurationText turns the picked times into a sleep-length message. Saving,
 * either from the right button or from the go-back dialog, maps picker values to an hour of day
 * and writes CacheControl.wakeupAlarmTime and sleepAlarmTime. Back presses and taps on the icon or
 * title all open that dialog instead of closing the screen.
 */
package com.health.sleeptracker.business.plan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.BarUtils
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityPlanClockSettingBinding
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.library.picker.number.NumberPicker
import com.ui.basers.setDebouncedClickListener
import java.util.Date
import kotlin.math.roundToInt

class PlanClockSettingActivity : BaseActivity<BaseViewModel>() {
    /**
     * AM or PM label used to turn numberPicker4 into an hour of day for the wake-up alarm;
     * onResume sets it from the stored wakeupAlarmTime.
     */
    @JvmField
    var sleepPeriod: String? = null
    /**
     * AM or PM label used to turn numberPicker1 into an hour of day for the bedtime alarm;
     * onResume sets it from the stored sleepAlarmTime.
     */
    @JvmField
    var wakePeriod: String? = null

    /**
     * Set in initView; it routes system back presses to showMiddleDialog until onJump removes it.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    lateinit var mViewBind: ActivityPlanClockSettingBinding

    /**
     * Index 0 is AM and index 1 is PM, matching the 0–1 range of both AM/PM pickers and the index
     * onResume writes into them.
     */
    @JvmField
    val amPmValues = arrayOf("AM", "PM")

    override fun onContentReady() {
        val timeFormatMode = CacheControl.timeUnit
        val wakeHour = mViewBind.numberPicker1
        val sleepHour = mViewBind.numberPicker4
        val amPmSelector = mViewBind.numberPicker6
        val wakeAmPmSelector = mViewBind.numberPicker3
        // 0 means the 12-hour format with an AM/PM column
        if (timeFormatMode == 0) {
            amPmSelector.visibility = View.VISIBLE
            // numberPicker6 is the AM/PM column for numberPicker4 (wake-up hour) and numberPicker3
            // is the one for numberPicker1 (bedtime hour), as onResume and the save paths read
            // them.
            amPmSelector.minValue = 0
            amPmSelector.maxValue = 1
            amPmSelector.displayedValues = amPmValues
            amPmSelector.value = 0
            amPmSelector.setOnValueChangedListener(
                PlanClockValueListener(
                    this,
                    0
                )
            )
            wakeHour.maxValue = 12
            wakeHour.minValue = 1
            wakeAmPmSelector.visibility = View.VISIBLE
            wakeAmPmSelector.minValue = 0
            wakeAmPmSelector.maxValue = 1
            wakeAmPmSelector.displayedValues = amPmValues
            wakeAmPmSelector.value = 0
            wakeAmPmSelector.setOnValueChangedListener(
                PlanClockValueListener(
                    this,
                    1
                )
            )
            sleepHour.maxValue = 12
            sleepHour.minValue = 1
        } else {
            amPmSelector.visibility = View.GONE
            wakeHour.maxValue = 23
            wakeHour.minValue = 0
            wakeAmPmSelector.visibility = View.GONE
            sleepHour.maxValue = 23
            sleepHour.minValue = 0
        }
        // Each picker gets its own PlanClockValueListener with a distinct index from 0 to 5, and
        // the AM/PM ones (0 and 1) are attached only in 12-hour mode.
        wakeHour.setOnValueChangedListener(PlanClockValueListener(this, 2))
        val listener = PlanClockValueListener(this, 3)
        mViewBind.numberPicker2.setOnValueChangedListener(listener)
        sleepHour.setOnValueChangedListener(PlanClockValueListener(this, 4))
        val listener2 = PlanClockValueListener(this, 5)
        mViewBind.numberPicker5.setOnValueChangedListener(listener2)
    }

    companion object {
        fun start(context: Context) {
            AppHelpers.startActivity(context, PlanClockSettingActivity::class.java)
        }
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.immersiveStatusBar(this)
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.iconImage)
        EventReport.reportEventToAll(EventReport, "SleepPlan_Alarm_Settings_Show")
        // Marks the page as visited and turns both alarms on, in CacheControl and in MMKV, as soon
        // as the view is set up and before anything is saved.
        PlanRepository.hasInPlanClockPage = true
        MMKVUtils.putBoolean("key_has_in_plan_clock_page", true, true)
        CacheControl.wakeAlarmOn = true
        MMKVUtils.putBoolean("sleep_wake_alarm_on",true,false)
        CacheControl.sleepAlarmOn = true
        MMKVUtils.putBoolean("sleep_sleep_alarm_on",true,false)
        // While enabled, back presses open the confirmation dialog rather than closing the
        // activity.
        backPressedCallback = onBackPressedDispatcher.addCallback {
            showMiddleDialog()
        }
        mViewBind.iconImage.setDebouncedClickListener {
            showMiddleDialog()
        }
        mViewBind.titleText.setDebouncedClickListener {
            showMiddleDialog()
        }
        mViewBind.rightText.setDebouncedClickListener {
            EventReport.reportEventToAll(EventReport, "SleepPlan_Alarm_Settings_Click", "name", "left_save")
            EventReport.reportEventToAll(EventReport, "Sleep_Plan_Generate_Plan_Show")
            MMKVUtils.putBoolean("show_plan", false, true)
            // In 12-hour mode PM adds 12 except at 12, and AM turns 12 into 0, so 7 PM becomes 19
            // and 12 AM becomes 0. numberPicker4/5 with sleepPeriod give the wake-up time, and
            // numberPicker1/2 with wakePeriod give the bedtime.
            if (CacheControl.timeUnit == 0) {
                val wakeHour = mViewBind.numberPicker4.value
                var adjustedHour: Int
                if (sleepPeriod == "PM") {
                    if (wakeHour == 12) {
                        adjustedHour = 12
                    } else {
                        adjustedHour = wakeHour + 12
                    }
                } else {
                    if (wakeHour == 12) {
                        adjustedHour = 0
                    } else {
                        adjustedHour = wakeHour
                    }
                }
                val wakeUpTime: Long = DateUtils.timeOfDayToMillis(adjustedHour, mViewBind.numberPicker5.value)
                var hour = mViewBind.numberPicker1.value
                if (wakePeriod == "PM") {
                    if (hour == 12) {
                        hour = 12
                    } else {
                        hour += 12
                    }
                } else {
                    if (hour == 12) {
                        hour = 0
                    }
                }
                val bedTime: Long = DateUtils.timeOfDayToMillis(hour, mViewBind.numberPicker2.value)
                CacheControl.wakeupAlarmTime = wakeUpTime
                CacheControl.sleepAlarmTime = bedTime
                CacheControl.alarmNextStepClick = true
                finish()
            } else {
                // 24-hour pickers already hold the hour of day, so their values pass straight to
                // timeOfDayToMillis.
                val wakeHour = mViewBind.numberPicker4.value
                val wakeUpTime: Long = DateUtils.timeOfDayToMillis(wakeHour, mViewBind.numberPicker5.value)
                val hour = mViewBind.numberPicker1.value
                val bedTime: Long = DateUtils.timeOfDayToMillis(hour, mViewBind.numberPicker2.value)
                CacheControl.wakeupAlarmTime = wakeUpTime
                CacheControl.sleepAlarmTime = bedTime
                CacheControl.alarmNextStepClick = true
                finish()
            }
        }
        mViewBind.leftText.setDebouncedClickListener {
            EventReport.reportEventToAll(EventReport, "SleepPlan_Alarm_Settings_Click", "name", "left_cancel")
            EventReport.reportEventToAll(EventReport, "Sleep_Plan_Generate_Plan_Show")
            // Cancel writes no alarm times. It restarts HomeActivity in a cleared task and sets
            // show_plan to true, whereas save sets it to false.
            val homeIntent = Intent(this@PlanClockSettingActivity, HomeActivity::class.java)
            homeIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(homeIntent)
            MMKVUtils.putBoolean("show_plan", true, true)
            finish()
        }
    }

    override fun observeNetworkState() {

    }

    /**
     * Outside 12-hour mode the hour is returned unchanged. In 12-hour mode any period other than
     * PM, null included, is handled as AM, so hour 12 with a null period gives 0.
     */
    private fun pickerHourOfDay(hour: Int, period: String?): Int {
        if (CacheControl.timeUnit != 0) return hour
        return if (period == "PM") {
            if (hour == 12) 12 else hour + 12
        } else {
            if (hour == 12) 0 else hour
        }
    }

    private fun showMiddleDialog() {
        EventReport.reportEventToAll(EventReport, "SleepPlan_Alarm_Settings_Click", "name", "left_pop_go_back")
        EventReport.reportEventToAll(EventReport, "SleepPlan_Alarm_Gobackpopup_Show")
        val timeUnit = CacheControl.timeUnit
        // The dialog is given only the wake-up time from numberPicker4/5, and its three callbacks
        // decide whether the activity closes with or without saving.
        val secondFragment: RetentionUserBackTwoFragment = RetentionUserBackTwoFragment()
        if (timeUnit == 0) {
            val hour = pickerHourOfDay(mViewBind.numberPicker4.getValue(), sleepPeriod)
            val wakeUpTime: Long = DateUtils.timeOfDayToMillis(hour, mViewBind.numberPicker5.getValue())
            secondFragment.setWakeTime(wakeUpTime)
        } else {
            val hour = mViewBind.numberPicker4.getValue()
            val wakeUpTime: Long = DateUtils.timeOfDayToMillis(hour, mViewBind.numberPicker5.getValue())
            secondFragment.setWakeTime(wakeUpTime)
        }

        secondFragment.setOnItemClickListener(object : RetentionUserBackTwoFragment.OnItemCallback {
            // Closes the activity without writing the picked times.
            override fun onLeftCallback() {
                EventReport.reportEventToAll(EventReport, "SleepPlan_Alarm_Gobackpopup_Click", "name", "Cancel")
                EventReport.reportEventToAll(EventReport, "Sleep_Plan_Gobackpop_Back_Show")
                finish()
            }

            // Writes both times the same way the save button does, but through pickerHourOfDay.
            override fun onRightCallback() {
                EventReport.reportEventToAll(EventReport, "SleepPlan_Alarm_Gobackpopup_Click", "name", "Save")
                val hour = pickerHourOfDay(mViewBind.numberPicker4.getValue(), sleepPeriod)
                val wakeUpTime: Long = DateUtils.timeOfDayToMillis(hour, mViewBind.numberPicker5.getValue())
                CacheControl.wakeupAlarmTime = wakeUpTime
                val hourX = pickerHourOfDay(mViewBind.numberPicker1.getValue(), wakePeriod)
                val sleepTime: Long = DateUtils.timeOfDayToMillis(hourX, mViewBind.numberPicker2.getValue())
                CacheControl.sleepAlarmTime = sleepTime
                CacheControl.alarmNextStepClick = true
                finish()
            }
        })
        secondFragment.setJumpNextStep(object : JumpNextStepCallback {
            override fun onJump() {
                // Once removed, the callback is detached from the dispatcher for good, so later
                // back presses no longer reach showMiddleDialog.
                backPressedCallback.remove()
                finish()
            }
        })
        secondFragment.show(this.getSupportFragmentManager(), "PlanClockSettingActivity")
        backPressedCallback.setEnabled(true)
    }

override fun createContentView(): View? {
        // mViewBind is assigned only here, and every other method reads the lateinit binding, so
        // they throw UninitializedPropertyAccessException if they run before this.
        this.mViewBind = ActivityPlanClockSettingBinding.inflate(layoutInflater)
        return this.mViewBind.root
}

fun updateDurationText() {
        val hour: Int = mViewBind.numberPicker4.getValue()
        var adjusted: Int = hour
        // A null period keeps the raw picker hour, which is the 24-hour case because onResume
        // assigns periods only in 12-hour mode.
        when (sleepPeriod) {
            "PM" -> {
                adjusted = if (hour == 12) 12 else hour + 12
            }

            null -> {}
            else -> {
                adjusted = if (hour == 12) 0 else hour
            }
        }

        val wakeUpTime: Long = DateUtils.timeOfDayToMillis(adjusted, mViewBind.numberPicker5.getValue())
        val sleepHour: Int = mViewBind.numberPicker1.getValue()
        val adjustedSleep: Int
        // Same mapping for the bedtime pickers; unlike pickerHourOfDay, a null period here keeps
        // 12 as 12.
        when (wakePeriod) {
            "PM" -> {
                adjustedSleep = if (sleepHour == 12) 12 else sleepHour + 12
            }

            null -> {
                adjustedSleep = sleepHour
            }

            else -> {
                adjustedSleep = if (sleepHour == 12) 0 else sleepHour
            }
        }

        val bedTime: Long = DateUtils.timeOfDayToMillis(adjustedSleep, mViewBind.numberPicker2.getValue())
        // roundedWake and roundedSleep matter only when wakeUpTime is not after bedTime, where the
        // span is the sum of wakeUpTime minus roundedWake and roundedSleep minus bedTime.
        val roundedWake: Long = DateUtils.truncateToMinute(wakeUpTime)
        val roundedSleep: Long = DateUtils.getDayEndFromMinute(bedTime)
        val durationMs: Float
        // Example without crossing: bedtime 01:00 and wake-up 08:30 differ by 27,000,000 ms.
        if (wakeUpTime > bedTime) {
            durationMs = (wakeUpTime - bedTime).toFloat()
        } else {
            // The sleep span crosses midnight
            durationMs = ((wakeUpTime - roundedWake) + (roundedSleep - bedTime)).toFloat()
        }
        // Milliseconds to hours: 27,000,000 / 1000 / 60 / 60 = 7.5.
        val hours: Float = ((durationMs / 1000.0f) / 60.0f / 60.0f).toFloat()
        val roundedHours: Float = roundTo(hours, 2)
        val roundedInt: Int = hours.roundToInt()
        // The range check uses roundTo(hours, 2), but the shown number is hours.roundToInt(). So
        // 7.5 hours shows 8, 4.99 shows the lower-bound string with 5, and 12.3 shows the
        // upper-bound string with 12.
        if (roundedHours < 5.0f) {
            val text: String = getResources().getString(2130773584, "5")
            mViewBind.middleText.setText(text)
        } else if (roundedHours > 12.0f) {
            val text2: String = getResources().getString(2130773585, "12")
            mViewBind.middleText.setText(text2)
        } else {
            val text3: String = getResources().getString(2130773583, java.lang.String.valueOf(roundedInt))
            mViewBind.middleText.setText(text3)
        }
    }

/**
 * Reloads every picker from CacheControl on each resume, so picker changes that were not saved are
 * replaced by the stored times.
 */
override fun onResume() {
        super.onResume()
        val timeUnit: Int = CacheControl.timeUnit
        val numberPicker4: NumberPicker = this.mViewBind.numberPicker4
        val amPmValues: Array<String> = this.amPmValues
        var hourIndex: Int
        if (timeUnit == 0) {
            numberPicker4.setValue(DateUtils.getHour12(Date(CacheControl.wakeupAlarmTime)))
            // The period comes from the stored hour of day: hour 13 gives PM and AM/PM index 1,
            // while hour 9 gives AM and index 0.
            if (DateUtils.getHourOfDay(Date(CacheControl.wakeupAlarmTime)) >= 12) {
                sleepPeriod = amPmValues[1]
                hourIndex = 1
            } else {
                sleepPeriod = amPmValues[0]
                hourIndex = 0
            }
            this.mViewBind.numberPicker6.setValue(hourIndex)
        } else {
            numberPicker4.setValue(DateUtils.getHourOfDay(Date(CacheControl.wakeupAlarmTime)))
        }
        this.mViewBind.numberPicker5.setValue(DateUtils.getMinute(Date(CacheControl.wakeupAlarmTime)))
        val timeUnit2: Int = CacheControl.timeUnit
        // Same loading for the bedtime, into numberPicker1, numberPicker3 and wakePeriod.
        val numberPicker1: NumberPicker = this.mViewBind.numberPicker1
        if (timeUnit2 == 0) {
            numberPicker1.setValue(DateUtils.getHour12(Date(CacheControl.sleepAlarmTime)))
            if (DateUtils.getHourOfDay(Date(CacheControl.sleepAlarmTime)) >= 12) {
                wakePeriod = amPmValues[1]
                hourIndex = 1
            } else {
                wakePeriod = amPmValues[0]
                hourIndex = 0
            }
            this.mViewBind.numberPicker3.setValue(hourIndex)
        } else {
            numberPicker1.setValue(DateUtils.getHourOfDay(Date(CacheControl.sleepAlarmTime)))
        }
        this.mViewBind.numberPicker2.setValue(DateUtils.getMinute(Date(CacheControl.sleepAlarmTime)))
        // Runs last so the duration text uses the picker values and periods just assigned.
        updateDurationText()
}
}
