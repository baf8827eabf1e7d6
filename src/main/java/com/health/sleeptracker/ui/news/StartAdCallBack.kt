package com.health.sleeptracker.ui.news

import poly.ad.callback.SimpleAdShowCallBack

/**
 * Any call to onShowStart() or onResult() throws NullPointerException.
 */
class StartAdCallBack : SimpleAdShowCallBack() {

    override fun onShowStart() {
        throw NullPointerException()
    }

    override fun onResult(success: Boolean) {
        throw NullPointerException()
    }
}
