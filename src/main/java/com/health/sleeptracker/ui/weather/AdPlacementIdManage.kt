package com.health.sleeptracker.ui.weather

import com.health.sleeptracker.ad.AdControl
import poly.ad.core.ADType

/** Ad loading of the weather page. */
object AdPlacementIdManage {
    /**
     * Preloads an interstitial for the next page change (a city change reloads the page);
     * [force] asks even if one was requested recently.
     */
    fun initInterstitialAd(force: Boolean) {
        AdControl.refreshAd(ADType.INTER, if (force) 1 else 0)
    }
}
