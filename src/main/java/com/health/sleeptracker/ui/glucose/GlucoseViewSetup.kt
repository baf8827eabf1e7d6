/*
 * Wires the glucose add/edit screen. It fills the value field from the entity in display units,
 * cleans up typed text and calls checkValue, and sets the initial time, title, unit and meal
 * texts. It also binds the status options, date, time, unit and note clicks. Each status option
 * hands callPermission a block that writes the status id into the shared entity and redraws labels
 * and status.
 */
package com.health.sleeptracker.ui.glucose

import androidx.core.widget.doAfterTextChanged
import com.health.sleeptracker.R
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.DateFormatUtil
import com.ui.basers.setDebouncedClickListener
import kotlin.math.min

internal fun GlucoseAddActivity.setUpViews(
    dateSeconds: Long,
    fromType: GlucoseAddActivity.Companion.FromType,
) {
    // The caller must set entity before this runs, or this line throws.
    val currentEntity = entity!!
    // A value of 0 or less counts as no reading, so the field is left empty.
    if (currentEntity.value > 0f) {
        binding.valueInput.setText(BloodGlucoseData.fromStoredValue(currentEntity.value).toString())
    }
    refreshUnit()
    refreshLabels()
    binding.valueInput.doAfterTextChanged {
        val input = if (it.isNullOrEmpty()) "0" else it.toString()
        var numberValue = 0f
        try {
            // For example, "12." parses as 12 and "12,5" is read as 12.5.
            numberValue = when {
                input.endsWith(".") -> input.replace(".", "").toFloat()
                input.endsWith(",") -> input.replace(".", "").toFloat()
                input.contains(",") -> input.replace(",", ".").toFloat()
                else -> input.toFloat()
            }
        } catch (e: Exception) {
        }

        try {
            // Above 999 the last character is dropped, so 1000 becomes 100. The setText call fires
            // this listener again for the shorter text.
            if (numberValue > 999f) {
                val selection = binding.valueInput.selectionStart
                binding.valueInput.setText(input.substring(0, input.length - 1))
                binding.valueInput.setSelection(min(selection, 3))
            }
            val intPart = input.split(".")
            // Keeps at most one decimal digit: "5.25" becomes "5.2", with the cursor clamped to 3.
            if (intPart.size > 1 && intPart[1].length > 1) {
                val selection = binding.valueInput.selectionStart
                binding.valueInput.setText(input.substring(0, input.length - 1))
                binding.valueInput.setSelection(min(selection, 3))
            }
            // Collapses a leading "00" to "0" and puts the cursor after it.
            if (input == "00") {
                val singleInput = input.replace("00", "0")
                binding.valueInput.setText(singleInput)
                binding.valueInput.setSelection(1)
            }
        } catch (e: Exception) {
        }

        checkValue(500L)
    }
    binding.timeValueText.setDebouncedClickListener { showDataDialog() }
    binding.timeText.setDebouncedClickListener { showTimeDialog() }
    val initTime =
        DateFormatUtil.formatDateHourMinute(if (dateSeconds != 0L) dateSeconds else System.currentTimeMillis())
    binding.timeValueText.text = initTime
    binding.noneOption.setDebouncedClickListener {
        callPermission {
            val status = BloodGlucoseData.StatusRandom
            entity?.statusId = status.id
            refreshLabels()
            refreshStatus()
        }
    }
    binding.titleText.text = UserInfoManager.getUserAge().toString()
    binding.fastingOption.setDebouncedClickListener {
        callPermission {
            val status = BloodGlucoseData.StatusWake
            entity?.statusId = status.id
            refreshLabels()
            refreshStatus()
        }
    }
    binding.unitText.text = if (UserInfoManager.getGender() == UserInfoManager.Gender.Male) {
        getString(R.string.male_bs)

    } else {
        getString(R.string.female_bs)
    }
    binding.preMealOption.setDebouncedClickListener {
        callPermission {
            val status = BloodGlucoseData.StatusBeforeMeal
            entity?.statusId = status.id
            refreshLabels()
            refreshStatus()
        }
    }
    // Shows the label of the entity's current status, looked up by statusId.
    binding.mealText.setText(getString(BloodGlucoseData.statusFor(entity!!.statusId).labelRes))
    binding.postMealOption.setDebouncedClickListener {
        callPermission {
            val status = BloodGlucoseData.Status.AFTER_MEAL
            entity?.statusId = status.id
            refreshLabels()
            refreshStatus()
        }
    }

    binding.valueText.setDebouncedClickListener { showUnitDialog() }

    binding.noteText.setDebouncedClickListener {
        when (fromType) {
            GlucoseAddActivity.Companion.FromType.ADD -> {
                EventReport.reportEventToAll("BS_AddPage_Note_Click")
            }

            GlucoseAddActivity.Companion.FromType.Edit -> {
                EventReport.reportEventToAll("BS_EditePage_Note_Click")
            }

            else -> {
            }
        }

        NoteInputDialog.show(
            this,
            year,
            month,
            day,
            time,
            entity!!.remark
        ) {
            // Only a changed remark sets noteChoose, but labels are refreshed in either case.
            if (entity!!.remark != it) {
                entity!!.remark = it
                noteChoose = true
            }
            refreshLabels()
        }
    }
}
