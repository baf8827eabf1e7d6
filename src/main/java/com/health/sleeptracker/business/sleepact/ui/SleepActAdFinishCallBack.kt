/*
 * Finishes the given SleepActActivity when the ad starts showing and again when its reward result
 * arrives.
 */
package com.health.sleeptracker.business.sleepact.ui

import poly.ad.callback.SimpleAdShowCallBack

class SleepActAdFinishCallBack(private val activity: SleepActActivity) :
    SimpleAdShowCallBack() {
    override fun onShowStart() {
        activity.finish()
    }

    override fun onResult(isEarnedReward: Boolean) {
        activity.finish()
    }
}
