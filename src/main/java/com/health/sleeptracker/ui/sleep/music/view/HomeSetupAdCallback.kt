/*
 * Invokes the wrapped HomeSetupAction when an ad starts showing and again when its show result
 * arrives, whatever that result is.
 */
package com.health.sleeptracker.ui.sleep.music.view

import com.health.sleeptracker.ui.main.home.HomeSetupAction
import poly.ad.callback.SimpleAdShowCallBack

class HomeSetupAdCallback(
    val home: HomeSetupAction
) : SimpleAdShowCallBack() {
    override fun onShowStart() {
        home.invoke()
    }

    override fun onResult(show: Boolean) {
        home.invoke()
    }
}
