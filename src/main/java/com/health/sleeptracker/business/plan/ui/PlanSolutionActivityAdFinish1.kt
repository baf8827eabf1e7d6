/*
 * Ad-show callback that finishes the given plan solution activity when an ad starts showing or
 * reports any result.
 */
package com.health.sleeptracker.business.plan.ui

import poly.ad.callback.SimpleAdShowCallBack

class PlanSolutionActivityAdFinish1(private val activity: PlanSolutionActivity) : SimpleAdShowCallBack() {
    override fun onShowStart() {
        activity.finish()
    }

    override fun onResult(success: Boolean) {
        activity.finish()
    }
}
