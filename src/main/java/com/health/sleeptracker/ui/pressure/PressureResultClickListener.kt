/*
 * Handles result screen clicks by action code: 0 goes back, 1 shows an interstitial and then hands
 * off to PressureResultAction with code 2, 2 opens history tagged "Result", and other codes open a
 * new add screen.
 */
package com.health.sleeptracker.ui.pressure

import com.health.sleeptracker.track.EventReport

class PressureResultClickListener (val activity: PressureResultActivity, val action: Int): Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when(action) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                activity.showInterstitial("BP_Result_MoreHistory", PressureResultAction(activity, 2))
            }

            2 -> {
                PressureHistoryActivity.start(activity,"Result")
            }

            else -> {
                EventReport.reportEventToAll("BP_Result_Retest_Click")
                PressureAddActivity.start(
                    activity,
                    PressureAddActivity.Companion.DealType.ADD,
                    PressureAddActivity.Companion.FromType.RESULT
                )
                // Finishing keeps the result screen off the back stack.
                activity.finish()
            }
        }
    }
}
