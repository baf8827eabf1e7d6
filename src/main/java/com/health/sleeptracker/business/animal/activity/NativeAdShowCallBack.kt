/*
 * Ad callback for the sleep-animal analysis screen that switches placeholder views: when the ad
 * reports revenue it hides the placeholder's averageChartSecond view, and when the ad closes it
 * makes the placeholder root visible again.
 */
package com.health.sleeptracker.business.animal.activity

import android.view.View
import com.health.sleeptracker.databinding.ActivitySleepAnimalAnalyzeBinding
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class NativeAdShowCallBack(private val binding: ActivitySleepAnimalAnalyzeBinding) : SimpleAdShowCallBack() {

    override fun onRevenue(
        platform: Platform,
        placement: String,
        ecpm: Double,
        videoCached: Boolean
    ) {
        binding.placeholderBinding.averageChartSecond.visibility = View.GONE
    }

    override fun onClose() {
        binding.placeholderBinding.root.visibility = View.VISIBLE
    }
}

/** The name SleepAnimalActivity builds its native-ad callback by. */
typealias ShowNativeCallBack = NativeAdShowCallBack
