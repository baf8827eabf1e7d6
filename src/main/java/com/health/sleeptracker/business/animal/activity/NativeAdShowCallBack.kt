package com.health.sleeptracker.business.animal.activity

import android.view.View
import com.health.sleeptracker.databinding.ActivitySleepAnimalAnalyzeBinding
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

/**
 * Changes placeholder views of the analyze screen from ad callbacks.
 */
class NativeAdShowCallBack(private val binding: ActivitySleepAnimalAnalyzeBinding) : SimpleAdShowCallBack() {

    override fun g(
        platform: Platform,
        placement: String,
        ecpm: Double,
        videoCached: Boolean,
        adType: ADType
    ) {
        // Hides only the second average chart.
        binding.placeholderBinding.averageChartSecond.visibility = View.GONE
    }

    override fun c() {
        // Shows the whole placeholder layout.
        binding.placeholderBinding.rootLayout.visibility = View.VISIBLE
    }
}
