/*
 * One handler type covers every control on the breathing settings screen, and the mode given at
 * construction picks the action. Mode 0 closes the screen. Modes 2 to 4 each flip one
 * BreathRepository flag, store it under its own key and set one switch to match. Mode 1, modes 5
 * to 10 and every other mode select a breathing type and then refresh the type views.
 */
package com.health.sleeptracker.business.breath.ui

import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.utils.MMKVUtils

class BreatheSettingHandler(val activity: BreatheSettingActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
          0 -> {
                activity.finish()
            }

            1 -> {
                // Mode 1 selects pursed-lip breathing; the other type selections use modes 5 and
                // up.
                BreathRepository.setBreatherType(BreathRepository.BreatherType.TYPE_PURSEDLIP)
                activity.updateTypeVisibility()
            }

            2 -> {
                // The flag is flipped in memory first, and the switch is then set from the
                // repository value rather than from its own state, so the switch always shows the
                // stored flag.
                BreathRepository.soundEnabled = !BreathRepository.soundEnabled
                MMKVUtils.putBoolean(
                    "BREATHER_SOUND",
                    BreathRepository.soundEnabled,
                    false
                )
                // Sound is shown on the second switch.
                activity.binding.secondSwitch.isChecked = BreathRepository.soundEnabled
            }

            3 -> {
                BreathRepository.vibrationEnabled = !BreathRepository.vibrationEnabled
                MMKVUtils.putBoolean(
                    "BREATHER_VIBRATION",
                    BreathRepository.vibrationEnabled,
                    false
                )
                // Vibration is shown on the third switch.
                activity.binding.thirdSwitch.isChecked = BreathRepository.vibrationEnabled
            }

            4 -> {
                BreathRepository.screenEnabled = !BreathRepository.screenEnabled
                MMKVUtils.putBoolean(
                    "BREATHER_SCREEN",
                    BreathRepository.screenEnabled,
                    false
                )
                // The screen flag is shown on the first switch even though it uses mode 4.
                activity.binding.firstSwitch.isChecked = BreathRepository.screenEnabled
            }

            5 -> {
                BreathRepository.setBreatherType(BreathRepository.BreatherType.TYPE_BALANCE)
                activity.updateTypeVisibility()
            }

            6 -> {
                BreathRepository.setBreatherType(BreathRepository.BreatherType.TYPE_FSE)
                activity.updateTypeVisibility()
            }

            7 -> {
                BreathRepository.setBreatherType(BreathRepository.BreatherType.TYPE_BOX)
                activity.updateTypeVisibility()
            }


            8 -> {
                BreathRepository.setBreatherType(BreathRepository.BreatherType.TYPE_RESONANT)
                activity.updateTypeVisibility()
            }

            9 -> {
                BreathRepository.setBreatherType(BreathRepository.BreatherType.TYPE_NADI)
                activity.updateTypeVisibility()
            }

            10 -> {
                BreathRepository.setBreatherType(BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC)
                activity.updateTypeVisibility()
            }

            else -> {
                // Any mode not matched above, including a negative one, selects the Hawaiian type.
                BreathRepository.setBreatherType(BreathRepository.BreatherType.TYPE_HAWAIIAN)
                activity.updateTypeVisibility()
            }
        }
    }
}
