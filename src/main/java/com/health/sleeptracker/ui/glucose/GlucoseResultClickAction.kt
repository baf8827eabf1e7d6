/*
 * Handles clicks on GlucoseResultActivity by selector and ignores the argument. Selectors 0 and 1
 * report an event through runAfterEvent and pass the follow-up to GlucoseResultAction with
 * selectors 1 and 2. Selector 2 opens history. Any other value reports the add click, opens the
 * add screen from RESULT and closes this page.
 */
package com.health.sleeptracker.ui.glucose

import com.health.sleeptracker.track.EventReport

class GlucoseResultClickAction(private val activity: GlucoseResultActivity, private val selector: Int) : Function1<Any?, Any> {

    override fun invoke(i: Any?): Any {

        when (selector) {
            0 -> {
                activity.runAfterEvent("BS_Result_Back", GlucoseResultAction(activity, 1))
            }
            1 -> {
                activity.runAfterEvent("BS_Result_MoreHistory", GlucoseResultAction(activity, 2))
            }
            2 -> {
                GlucoseHistoryActivity.start(activity)
            }
            else -> {
                EventReport.reportEventToAll("BS_Result_Add_Click")
                GlucoseAddActivity.start(activity, GlucoseAddActivity.Companion.DealType.ADD, GlucoseAddActivity.Companion.FromType.RESULT)
                // Finishing the result page here means going back from the add screen does not
                // return to it.
                activity.finish()
            }
        }
        return Unit
    }
}
