package com.health.sleeptracker.business.plan.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.health.sleeptracker.databinding.ActivityPlanClockSettingBinding
import com.health.sleeptracker.databinding.DialogPlanSolutionUnlockingBinding
import com.library.picker.number.NumberPicker
import com.ui.basers.widget.BoldTextView
import com.ui.basers.widget.ThinTextView

// The names PlanSolutionUnlockingDialog and PlanClockSettingHandler read their views by, on the
// fields of the bindings.

/** The sheet's root: a tap on it (outside the views with their own listener) closes the sheet. */
val DialogPlanSolutionUnlockingBinding.container: View get() = root
val DialogPlanSolutionUnlockingBinding.titleText: BoldTextView get() = dialogTitle
val DialogPlanSolutionUnlockingBinding.subtitleText: ThinTextView get() = subTitle
val DialogPlanSolutionUnlockingBinding.imageOne: AppCompatImageView get() = imageView1
val DialogPlanSolutionUnlockingBinding.imageTwo: AppCompatImageView get() = imageView2
val DialogPlanSolutionUnlockingBinding.imageThree: AppCompatImageView get() = imageView3
val DialogPlanSolutionUnlockingBinding.imageFour: AppCompatImageView get() = imageView4
/** Day-option rows 1-3 (their lock state) and 4-6 (their day labels). */
val DialogPlanSolutionUnlockingBinding.label1: TextView get() = item1
val DialogPlanSolutionUnlockingBinding.label2: TextView get() = item2
val DialogPlanSolutionUnlockingBinding.label3: TextView get() = item3
val DialogPlanSolutionUnlockingBinding.label4: TextView get() = item4
val DialogPlanSolutionUnlockingBinding.label5: TextView get() = item5
val DialogPlanSolutionUnlockingBinding.label6: TextView get() = item6

/** Wake-up hour/minute and bed-time hour/minute pickers, as PlanClockSettingActivity pairs them. */
val ActivityPlanClockSettingBinding.wakeupHourPicker: NumberPicker get() = numberPicker4
val ActivityPlanClockSettingBinding.wakeupMinutePicker: NumberPicker get() = numberPicker5
val ActivityPlanClockSettingBinding.sleepHourPicker: NumberPicker get() = numberPicker1
val ActivityPlanClockSettingBinding.sleepMinutePicker: NumberPicker get() = numberPicker2
