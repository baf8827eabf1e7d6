/*
 * Toggles parts of the walk screen's native ad placeholder: a shown ad hides adContent, and
 * closing the ad makes rootLayout visible.
 */
package com.health.sleeptracker.ui.walk

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.health.sleeptracker.databinding.ActivityWalkBinding
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class NativeAdCallback(private val binding: ActivityWalkBinding) : SimpleAdShowCallBack() {

    override fun onShown(
        platform: Platform,
        adId: String,
        adPrice: Double,
        top: Boolean,
        type: ADType
    ) {
        binding.nativeAdPlaceholder.adContent.isGone = true
    }

    override fun onClose() {
        binding.nativeAdPlaceholder.rootLayout.isVisible = true
    }
}
