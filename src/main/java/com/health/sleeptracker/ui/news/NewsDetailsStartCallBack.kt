/*
 * Private ad-show callback that overrides the show-start and result hooks of SimpleAdShowCallBack.
 */
package com.health.sleeptracker.ui.news

import poly.ad.callback.SimpleAdShowCallBack

private class NewsDetailsStartCallBack : SimpleAdShowCallBack() {

    override fun onShowStart() {
        throw NullPointerException()
    }

    override fun onResult(result: Boolean) {
        throw NullPointerException()
    }
}
