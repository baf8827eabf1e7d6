package com.health.sleeptracker.ui.glucose

import com.health.sleeptracker.data.BloodGlucoseData
import kotlinx.coroutines.delay

// Applies the typed value only if the input text and the unit are still the same after the delay.
suspend fun verifyGlucoseInput(
    delayMillis: Long,
    expectedText: String,
    activity: GlucoseAddActivity,
    unit: BloodGlucoseData.Unit,
) {
    // The text and unit are re-read after the delay, so a newer edit or a unit switch cancels this
    // update.
    delay(delayMillis)
    // An empty field is read as "0", so clearing the input stores zero.
    val currentText = activity.binding.valueInput.text.toString().ifEmpty { "0" }
    if (expectedText == currentText && unit == BloodGlucoseData.currentUnit()) {
        // Text that neither parse accepts is stored as 0f.
        val value = try {
            expectedText.toFloat()
        } catch (e: Exception) {
            try {
                expectedText.toInt().toFloat()
            } catch (e: Exception) {
                0f
            }
        }
        activity.entity?.value = BloodGlucoseData.toStoredValue(value)
        activity.refreshStatus()
        activity.refreshLabels()
    }
}
