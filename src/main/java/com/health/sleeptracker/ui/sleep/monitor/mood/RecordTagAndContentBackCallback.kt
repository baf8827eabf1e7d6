/*
 * Ad callback that finishes the tag and content screen both when an ad starts showing and when any
 * result arrives.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import poly.ad.callback.SimpleAdShowCallBack

class RecordTagAndContentBackCallback(private val activity: RecordTagAndContentActivity) :
    SimpleAdShowCallBack() {
    override fun onShowStart() {
        activity.finish()
    }

    override fun onResult(success: Boolean) {
        activity.finish()
    }
}
