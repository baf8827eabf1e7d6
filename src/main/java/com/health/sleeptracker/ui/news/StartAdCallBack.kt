package com.health.sleeptracker.ui.news

import poly.ad.callback.SimpleAdShowCallBack

/**
 * Any call to a() or e() throws NullPointerException.
 */
class StartAdCallBack : SimpleAdShowCallBack() {

    override fun a() {
        throw NullPointerException()
    }

    override fun e(success: Boolean) {
        throw NullPointerException()
    }
}
