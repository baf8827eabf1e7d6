/*
 * Ad show callback that overrides the result and show-start events with empty handlers.
 */
package com.health.sleeptracker.ui.news

import poly.ad.callback.SimpleAdShowCallBack

class StartAdShowCallBack : SimpleAdShowCallBack() {
    override fun onResult(showed: Boolean) {

    }

    override fun onShowStart() {

    }
}
