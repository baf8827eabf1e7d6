/*
 * Runs a follow-up step on PressureAddActivity picked by action: 0 shows an interstitial that then
 * runs code 1 to finish the screen, and other codes delete the current entry.
 */
package com.health.sleeptracker.ui.pressure

import com.health.sleeptracker.ui.pressure.viewmodel.PressureAddViewModel

class PressureAddActionListener(val activity: PressureAddActivity, val action: Int): Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                activity.showInterstitial("BP_Record_Back", PressureAddActionListener(activity, 1))
            }

            1 -> {
                activity.finish()
            }
            else -> {
                (activity.viewModel as PressureAddViewModel).delete(activity.pressureEntity!!)
            }
        }
    }
}
