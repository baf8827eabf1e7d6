/*
 * A native-ad callback for GenderActivity that toggles its placeholder. It hides the placeholder
 * content when the ad is shown and makes the placeholder root visible again on close. It reads
 * activity.binding, so that binding must be set before any callback fires.
 */
package com.health.sleeptracker.ui.main.me

import android.view.View
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

internal class GenderActivityAdCallback(private val activity: GenderActivity) :
        SimpleAdShowCallBack() {

    override fun onClose() {
        activity.binding.placeholder.root.visibility = View.VISIBLE
    }

    override fun onShown(
        provider: Platform?,
        scenes: String,
        revenue: Double,
        isLoadedAd: Boolean,
        type: ADType?
    ) {
        activity.binding.placeholder.placeholderContent.visibility = View.GONE
    }
}
