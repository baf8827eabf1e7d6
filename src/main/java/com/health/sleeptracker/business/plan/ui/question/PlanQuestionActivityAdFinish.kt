/*
 * Finishes the question activity when the ad reports a result or starts to show.
 */
package com.health.sleeptracker.business.plan.ui.question

import poly.ad.callback.SimpleAdShowCallBack

class PlanQuestionActivityAdFinish(private val activity: PlanQuestionActivity) : SimpleAdShowCallBack() {
    override fun onResult(isSuccess: Boolean) {
        activity.finish()
    }

    override fun onShowStart() {
        activity.finish()
    }
}
