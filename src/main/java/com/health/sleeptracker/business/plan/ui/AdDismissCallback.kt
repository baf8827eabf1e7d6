/*
 * Closes the unlocking dialog when an ad starts showing and again when the ad reports any result.
 */
package com.health.sleeptracker.business.plan.ui

import poly.ad.callback.SimpleAdShowCallBack

class AdDismissCallback(val dialog: PlanSolutionUnlockingDialog) : SimpleAdShowCallBack() {

    override fun onShowStart() {
        dialog.dismiss()
    }

    override fun onResult(success: Boolean) {
        dialog.dismiss()
    }
}
