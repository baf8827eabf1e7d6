/*
 * Runs onFinish when the ad starts showing and again when a result arrives.
 */
package com.health.sleeptracker.ui.splash

import poly.ad.callback.SimpleAdShowCallBack

class ToMainCallBack(val onFinish: () -> Unit) : SimpleAdShowCallBack() {
    override fun onShowStart() {
        onFinish()
    }

    override fun onResult(success: Boolean) {
        onFinish()
    }
}
