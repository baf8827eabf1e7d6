/*
 * One handler type covers every control on the breathe-ready screen, and the mode given at
 * construction picks which action runs when it is invoked. The picker branch and mode 0 work as a
 * pair: the picker opens at the position that matches the activity's current duration type, and a
 * mode-0 handler is passed as its listener, so the chosen position is turned back into a duration
 * type. The remaining modes report an event and then close the screen or open the settings,
 * instruction, session or type-selection screen.
 */
package com.health.sleeptracker.business.breath.ui

import androidx.activity.OnBackPressedCallback
import com.health.sleeptracker.R
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.track.EventReport

class BreatheReadyHandler(val activity: BreatheReadyActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException unless arg is an Int; position 0 maps to
                // DUR1, 1 to DUR2, and any other value, including a negative one, to DUR3.
                val index = arg as Int
                activity.durType = when (index) {
                    0 -> BreathRepository.DurType.DUR1
                    1 -> BreathRepository.DurType.DUR2
                    else -> BreathRepository.DurType.DUR3
                }
                activity.updateDurationText()
            }

            1 -> {
                // The cast throws ClassCastException unless arg is an OnBackPressedCallback.
                val backPressedCallback = arg as OnBackPressedCallback
                EventReport.reportEventToAll("Breathe_Home_Back_Click")
                activity.finish()
            }

            2 -> {
                EventReport.reportEventToAll("Breathe_Home_Set_Click")
                // Settings are launched through the activity's own result launcher, so the result
                // is delivered back to that activity.
                BreatheSettingActivity.start(activity, activity.secondResultLauncher)
            }

            3 -> {
                EventReport.reportEventToAll("Breathe_Home_Skill_Click")
                val typeName = BreathRepository.getTypeName(activity.curBreatherType)
                // The instruction event also carries the current type's name under "from".
                EventReport.reportEvent(
                    arrayOf("from" to typeName),
                    "Breathe_Home_Instruction_Click", false
                )
                BreatheIntroductionDetailActivity.start(activity, activity.curBreatherType, false)
            }

            4 -> {
                EventReport.reportEventToAll("Breathe_Home_Start_Click")
                // The session screen receives both the current breathing type and the chosen
                // duration type.
                BreatheGoActivity.start(activity, activity.curBreatherType, activity.durType)
            }

            5 -> {
                EventReport.reportEventToAll("Breathe_Home_ChangeMode_Click")
                val breatheTypeSelectDialog = BreatheTypeSelectDialog()
                // The change listener is built around the activity so it can act on it once the
                // dialog is dismissed.
                breatheTypeSelectDialog.dismissListener =
                    BreatheTypeChangeListener(activity)
                breatheTypeSelectDialog.showDialog(activity.supportFragmentManager)
            }

            else -> {
                // Any mode outside 0 to 5 opens the duration picker; the three labels are ordered
                // to match positions 0, 1 and 2 of the mode-0 mapping.
                val dataList = arrayListOf(
                    activity.getString(R.string.min, 1.toString()),
                    activity.getString(R.string.min, 4.toString()),
                    activity.getString(R.string.min, 6.toString())
                )
                // This is the inverse of the mode-0 mapping: for DUR2 the picker opens on position
                // 1, and picking position 2 then sets DUR3.
                val position = when (activity.durType) {
                    BreathRepository.DurType.DUR1 -> 0
                    BreathRepository.DurType.DUR2 -> 1
                    else -> 2
                }
                // Inside run, this is the new mode-0 handler, so it becomes the picker's listener.
                BreatheReadyHandler(activity, 0).run {
                    TimePickerDialog(dataList, position, this).show(
                        activity.supportFragmentManager,
                        "TextPickerDialog"
                    )
                }
            }
        }
    }

}
