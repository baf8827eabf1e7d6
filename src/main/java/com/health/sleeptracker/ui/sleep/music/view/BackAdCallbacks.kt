package com.health.sleeptracker.ui.sleep.music.view

import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

/**
 * The interstitial shown when the music bar is closed: once the ad is done (shown or not),
 * [refresh] updates the bar.
 */
class MusicBackCallback(private val refresh: HomeSetupAction) : SimpleAdShowCallBack() {
    override fun onResult(isOk: Boolean) {
        refresh.invoke()
    }
}

/**
 * The interstitial shown when the white-noise bar is closed. A shown ad is remembered for this
 * mix ("WhiteNoiseBack" + the playing names), so the same mix never shows it again; [refresh]
 * updates the bar afterwards.
 */
class WhiteNoiseBackCallback(
    private val playingNames: String,
    private val refresh: HomeSetupAction
) : SimpleAdShowCallBack() {
    override fun onShown(
        platform: Platform?,
        adUnitId: String?,
        revenue: Double,
        isFrequent: Boolean,
        adType: ADType?
    ) {
        AdControl.cachedPlacements.add("WhiteNoiseBack$playingNames")
    }

    override fun onResult(isOk: Boolean) {
        refresh.invoke()
    }
}

/** The mini bar uses the same callbacks (its refresh runs only through them). */
typealias MiniMusicBackCallback = MusicBackCallback
typealias MiniWhiteNoiseBackCallback = WhiteNoiseBackCallback
