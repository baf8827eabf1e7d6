package com.health.sleeptracker.ad

import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.RevenueReport
import com.health.sleeptracker.ui.splash.ShowSplashAdCallbackHolder
import com.health.sleeptracker.utils.logDebugWithTag
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

/**
 * Callback of the splash's full-screen ad: [bestAd] is the format (OPEN or INTER) that priced
 * higher and was asked to show at [placement]. Every outcome is passed on to the splash through
 * [callback]: no ad or a failed show leaves at once, a shown ad is reported and its close leaves.
 */
class ShowSplashAdCallback(
    private val callback: ShowSplashAdCallbackHolder,
    private val placement: String,
    private val bestAd: Map.Entry<ADType, Double>
) : SimpleAdShowCallBack() {

    private var reported = false

    override fun onShowStart() {
        callback.showCallback.onShowStart()
    }

    override fun onShown(platform: Platform?, tId: String?, price: Double, isBidding: Boolean, type: ADType?) {
        val p = platform ?: Platform.UnName
        val id = tId ?: ""
        if (!reported) {
            reported = true
            logDebugWithTag("splash ${bestAd.key} shown at $placement", "SplashAd")
            try {
                EventReport.reportAdShow(bestAd.key, placement, p.name, price)
                RevenueReport.reportAdImpression(p, bestAd.key, id, price)
            } catch (e: Throwable) {
                logDebugWithTag("splash ad report failed: $e", "SplashAd")
            }
        }
        callback.showCallback.onShown(p, id, price, isBidding, bestAd.key)
    }

    override fun onShown(platform: Platform?, tId: String?, price: Double, isBidding: Boolean) {
        onShown(platform, tId, price, isBidding, bestAd.key)
    }

    override fun onClose(isOk: Boolean) {
        onResult(isOk)
    }

    override fun onResult(isOk: Boolean) {
        AdControl.interShowTime = System.currentTimeMillis()
        callback.showCallback.onResult(isOk)
    }
}
