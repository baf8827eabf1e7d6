/*
 * Refills or clamps a water-setting input when it loses focus, reading and writing the activity's
 * binding fields and defaults directly. An emptied cup count or capacity field gets the activity's
 * default back. A capacity entry below a minimum is raised to that minimum. Input that fails to
 * parse is left as typed.
 */
package com.health.sleeptracker.ui.main.drinkwater

import android.view.View

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.utils.CapacityUnitUtil

// mode 0 watches the cup count field, any other mode the capacity field
class WaterSettingFocusListener(val activity: WaterSettingActivity, val mode: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                if (!hasFocus) {
                    // Only an empty count is replaced; any non-empty text stays as typed and is
                    // not range-checked here.
                    if (activity.binding.editTextTwo.text.toString().isEmpty()) {
                        activity.binding.editTextTwo.setText(activity.defaultCupCount.toString())
                    }
                }
            }
            else -> {
                if (!hasFocus) {
                    var value = activity.binding.editTextOne.text.toString()

                    if (value.isEmpty()) {
                        // The default capacity goes through toDisplayVolume so it is shown in the
                        // current unit.
                        activity.binding.editTextOne.setText(CapacityUnitUtil.toDisplayVolume(activity.defaultCapacity).toString())
                    } else {
                        try {
                            // In ML any value under 10 is replaced, for example "5" becomes the
                            // display form of 10F; values of 10 or more are not rewritten.
                            if (CacheControl.drinkCapacityUnit == "ML") {
                                val valueFloat = value.toFloat()
                                if (valueFloat < 10F) {
                                    activity.binding.editTextOne.setText(CapacityUnitUtil.toDisplayVolume(10F).toString())
                                }
                            } else {
                                // A bare leading or trailing dot is padded, so ".5" becomes "0.5"
                                // and "3." becomes "3.0" before parsing.
                                if (value.startsWith(".")) {
                                    value = "0$value"
                                }
                                if (value.endsWith(".")) {
                                    value = "${value}0"
                                }
                                var valueFloat = value.toFloat()
                                // 0.338 oz is about 10 ml
                                if (valueFloat < 0.338F) {
                                    valueFloat = 0.338F
                                }
                                // The field is always rewritten with the parsed float, so "2"
                                // comes back as "2.0" and "0.1" as "0.338".
                                activity.binding.editTextOne.setText(valueFloat.toString())
                            }
                        } catch (e: Exception) {
                            // malformed input is left as typed
                        }
                    }
                }
            }
        }
    }
}
