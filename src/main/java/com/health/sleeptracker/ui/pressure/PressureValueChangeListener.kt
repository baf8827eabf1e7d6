/*
 * Writes a NumberPicker value into the activity's current entry: type 0 sets systolic, 1 sets
 * diastole and any other type sets pulse. Each change also hides imageView2, and with no entry
 * loaded the value is dropped.
 */
package com.health.sleeptracker.ui.pressure

import android.view.View
import com.library.picker.number.NumberPicker

class PressureValueChangeListener(val activity: PressureAddActivity, val type: Int) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(value: Int) {
        when(type) {
            0 -> {
                activity.binding.imageView2.visibility = View.GONE
                activity.pressureEntity?.systolic = value
            }
            1 -> {
                activity.binding.imageView2.visibility = View.GONE
                activity.pressureEntity?.diastole = value
            }
            else -> {
                activity.binding.imageView2.visibility = View.GONE
                activity.pressureEntity?.pulse = value
            }
        }
    }
}
