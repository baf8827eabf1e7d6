/*
 * Opens the rate history record screen with the view's current source name, both when an ad starts
 * showing and when an ad attempt reports a result, successful or not.
 */
package com.health.sleeptracker.ui.rate.widget

import android.content.Context
import com.health.sleeptracker.ui.rate.record.RecordRateHistoryActivity
import poly.ad.callback.SimpleAdShowCallBack

class RateHistoryAdCallback(private val context: Context, private val view: RateHistoryView)  : SimpleAdShowCallBack() {
    override fun onShowStart() {
        RecordRateHistoryActivity.start(
            context, RateHistoryView.sourceName(view.source)
        )
    }

    override fun onResult(isSuccess: Boolean) {
        RecordRateHistoryActivity.start(
            context, RateHistoryView.sourceName(view.source)
        )
    }
}
