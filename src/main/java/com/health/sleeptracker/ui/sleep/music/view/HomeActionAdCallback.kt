/*
 * Ad callback that runs the given action on show start and again on result, so an ad reaching both
 * triggers it twice.
 */
package com.health.sleeptracker.ui.sleep.music.view

import com.health.sleeptracker.ui.main.home.HomeSetupAction
import poly.ad.callback.SimpleAdShowCallBack

class HomeActionAdCallback(val action: HomeSetupAction) : SimpleAdShowCallBack() {
    override fun onShowStart() {
        action.invoke()
    }

    override fun onResult(result: Boolean) {
        action.invoke()
    }
}
