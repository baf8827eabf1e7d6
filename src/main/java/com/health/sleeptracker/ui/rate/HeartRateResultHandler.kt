/*
 * Serves the heart-rate result screen. Index 0 takes a View click, starts a new measurement with
 * Source.Result and closes this screen. Any other index takes a RateChange event and reloads data;
 * the view model must be a HeartRateEditVM, or the cast throws.
 */
package com.health.sleeptracker.ui.rate

import android.view.View
import com.health.sleeptracker.event.RateChange
import com.health.sleeptracker.ui.rate.viewmodel.HeartRateEditVM

class HeartRateResultHandler(
    private val activity: HeartRateResultActivity,
    private val methodIndex: Int
) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (methodIndex) {
            0 -> {
                p1 as View
                HeartRateActivity.start(activity, false, HeartRateActivity.Companion.Source.Result)
                activity.finish()
            }

            else -> {
                val e = p1 as RateChange
                (activity.viewModel as HeartRateEditVM).loadData()
            }
        }
    }


}
