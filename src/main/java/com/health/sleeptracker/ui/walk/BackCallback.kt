/*
 * Finishes the walk activity either when the ad starts showing or when it reports a result,
 * whether or not it succeeded.
 */
package com.health.sleeptracker.ui.walk

import poly.ad.callback.SimpleAdShowCallBack

class BackCallback(private val activity: WalkActivity) : SimpleAdShowCallBack() {

    override fun onShowStart() {
        activity.finish()
    }

    override fun onResult(success: Boolean) {
        activity.finish()
    }
}
