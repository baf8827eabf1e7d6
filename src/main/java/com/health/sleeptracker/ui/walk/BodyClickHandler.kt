/*
 * Turns a click on a body settings view into one of sixteen numbered actions or a fallback.
 * Actions 0 and 15 set the unit choice, four actions plus the fallback move focus to an input
 * field, and the rest step weight, height, feet or inches up or down and write the result into a
 * field. No state is kept: each click reads the current values and limits from the activity.
 */
package com.health.sleeptracker.ui.walk

import android.view.View
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.ext.convertKgLb
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.DeviceUtils

// Click handler shared by the body settings views; the action selects what a click does.
class BodyClickHandler(
    private val activity: BodyActivity,
    private val action: Int
) : (View) -> Unit {

    /**
     * Most step actions report their analytics event before the bound check, so a click at a limit
     * is still reported even though no text changes.
     */
    override fun invoke(view: View) {
        when (action) {
            // Actions 0 and 15 differ only in the event name and the value 0 or 1 written to
            // CacheControl.company; refreshUnitViews runs after the write, so the views see the
            // new value.
            0 -> {
                EventReport.reportEventToAll("Steps_Setting_Metric_Click")
                CacheControl.company = 0
                activity.refreshUnitViews()
            }
            // Focus is requested before DeviceUtils.hideKeyboard runs, so the keyboard is hidden
            // after the focus change rather than before it.
            1 -> {
                activity.binding.broodSuagrEt.requestFocus()
                DeviceUtils.hideKeyboard(activity)
            }
            // Weight steps by feetCarryLimit up to maxWeightKg, using the same stepUp and stepDown
            // pair that height and inches use with stepAmount.
            2 -> {
                EventReport.reportEventToAll("Sum_StepSetting_Weight_Click")
                stepUp(
                    activity.binding.weightEt,
                    activity.weightKg,
                    activity.maxWeightKg,
                    activity.feetCarryLimit
                )
            }
            3 -> {
                EventReport.reportEventToAll("Sum_StepSetting_Weight_Click")
                stepDown(
                    activity.binding.weightEt,
                    activity.weightKg,
                    activity.feetCarryLimit
                )
            }
            // Raises weightKg by feetCarryLimit, clamped to maxWeightKg, and writes convertKgLb(i,
            // 0, 1) into broodSuagrEt; for example, weightKg 98 with limit 5 and max 100 gives
            // 103, which is clamped to 100.
            4 -> {
                EventReport.reportEventToAll("Sum_StepSetting_Weight_Click")
                if (activity.weightKg < activity.maxWeightKg) {
                    var i = activity.weightKg + activity.feetCarryLimit
                    i = if (i > activity.maxWeightKg) activity.maxWeightKg else i
                    activity.binding.broodSuagrEt.setText(
                        convertKgLb(i, 0, 1).toString()
                    )
                }
            }
            // Lowers weightKg by feetCarryLimit with a floor of 0f before the same conversion; for
            // example, weightKg 3 with limit 5 gives -2, so the converted value of 0 is written.
            5 -> {
                EventReport.reportEventToAll("Sum_StepSetting_Weight_Click")
                if (activity.weightKg > 0) {
                    var i = activity.weightKg - activity.feetCarryLimit
                    i = if (i < 0) 0f else i
                    activity.binding.broodSuagrEt.setText(
                        convertKgLb(i, 0, 1).toString()
                    )
                }
            }
            6 -> {
                activity.binding.heightEt.requestFocus()
                DeviceUtils.hideKeyboard(activity)
            }
            7 -> {
                activity.binding.ageEt.requestFocus()
                DeviceUtils.hideKeyboard(activity)
            }
            8 -> {
                activity.binding.broodPressureEt.requestFocus()
                DeviceUtils.hideKeyboard(activity)
            }
            9 -> {
                EventReport.reportEventToAll("Sum_StepSetting_Height_Click")
                stepUp(
                    activity.binding.heightEt,
                    activity.heightCm,
                    activity.maxHeightCm,
                    activity.stepAmount
                )
            }
            10 -> {
                EventReport.reportEventToAll("Sum_StepSetting_Height_Click")
                stepDown(
                    activity.binding.heightEt,
                    activity.heightCm,
                    activity.stepAmount
                )
            }
            11 -> {
                EventReport.reportEventToAll("Sum_StepSetting_Height_Click")
                // Feet change by stepAmount and stay within 0..maxFeet; at feet 7 with maxFeet 7,
                // nothing changes.
                if (activity.feet < activity.maxFeet) {
                    val i = activity.feet + activity.stepAmount
                    activity.binding.ageEt.setText(
                        (if (i > activity.maxFeet) activity.maxFeet else i).toString()
                    )
                }
            }
            // Lowers feet by stepAmount with a floor of 0 and writes the result to ageEt; for
            // example, feet 1 with stepAmount 2 gives -1, shown as 0. At feet 0 nothing is
            // written.
            12 -> {
                EventReport.reportEventToAll("Sum_StepSetting_Height_Click")
                if (activity.feet > 0) {
                    val i = activity.feet - activity.stepAmount
                    activity.binding.ageEt.setText(
                        (if (i < 0) 0 else i).toString()
                    )
                }
            }
            // Inches step by stepAmount up to maxInches through the same helpers, and the result
            // is written to broodPressureEt.
            13 -> {
                EventReport.reportEventToAll("Sum_StepSetting_Height_Click")
                stepUp(
                    activity.binding.broodPressureEt,
                    activity.inches,
                    activity.maxInches,
                    activity.stepAmount
                )
            }
            14 -> {
                EventReport.reportEventToAll("Sum_StepSetting_Height_Click")
                stepDown(
                    activity.binding.broodPressureEt,
                    activity.inches,
                    activity.stepAmount
                )
            }
            15 -> {
                EventReport.reportEventToAll("Steps_Setting_Imperial_Click")
                CacheControl.company = 1
                activity.refreshUnitViews()
            }
            else -> {
                // Any action outside 0..15 falls back to focusing weightEt and hiding the
                // keyboard.
                activity.binding.weightEt.requestFocus()
                DeviceUtils.hideKeyboard(activity)
            }
        }
    }
}
