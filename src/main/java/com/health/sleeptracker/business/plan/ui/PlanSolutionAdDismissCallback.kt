/*
 * Dismisses the unlock dialog as soon as an ad starts showing, and again when the ad reports its
 * result.
 */
package com.health.sleeptracker.business.plan.ui

import poly.ad.callback.SimpleAdShowCallBack

class PlanSolutionAdDismissCallback(
    private val dialog: PlanSolutionUnlockDialog
) : SimpleAdShowCallBack() {

    override fun onShowStart() {
        dialog.dismiss()
    }

    override fun onResult(isAllSuccess: Boolean) {
        dialog.dismiss()
    }
}
