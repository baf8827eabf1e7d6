/*
 * Click handler for the introduction detail screen, chosen by action: 0 only closes it. Any other
 * value logs the acknowledgement event tagged with the current type's name, starts the ready
 * screen if the screen was opened from the list, then closes.
 */
package com.health.sleeptracker.business.breath.ui

import android.view.View
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.track.EventReport

internal class BreatheIntroClickAction(
    val activity: BreatheIntroductionDetailActivity,
    val action: Int
) : (View) -> Unit {

    override fun invoke(it: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                // breatherType must be non-null here, or !! throws.
                val dataMap = arrayOf(Pair("from", BreathRepository.getTypeName(activity.breatherType!!)))
                EventReport.reportEvent(eventName = "Breath_Guid_IKnow_Click", isRealtime = false, dataSource = dataMap)
                if (activity.fromList) {
                    BreatheReadyActivity.start(activity)
                }
                activity.finish()
            }
        }
    }
}
