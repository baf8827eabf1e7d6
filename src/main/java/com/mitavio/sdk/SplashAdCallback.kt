/*
 * Passes TradPlus splash events on to a TradplusSplashAdapter. A successful load is checked
 * against a set of placements held by the adapter registered under 22. A placement already in that
 * set is rejected as a second load, and an ad with no adSourceId is treated as a failure.
 * Otherwise the unit is added to the set, its eCPM is bound, and success and launch reports are
 * sent.
 */
package com.mitavio.sdk

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.splash.SplashAdListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SplashAdCallback(
    private val controller: TradplusSplashAdapter,
    private val placementId: String?
) : SplashAdListener() {

    override fun onAdClicked(tpAdInfo: TPAdInfo?) {
        controller.notifyClick()
    }

    override fun onAdClosed(tpAdInfo: TPAdInfo?) {
        // Runs only if both views are set. The container is emptied, removed from the content
        // view, and both references are cleared, so a second close skips this teardown.
        controller.contentView?.let {
            controller.splashContainer?.let { d ->
                d.removeAllViews()
                controller.contentView?.removeView(controller.splashContainer)
                controller.contentView = null
                controller.splashContainer = null
            }
        }
        controller.notifyAdClosed()
    }

    override fun onAdImpression(tpAdInfo: TPAdInfo?) {
        controller.let { adapter ->
            adapter.removeFromCache()
            adapter.markShown()
            adapter.reportRevenue(AdEcpmUtils.createAdPrice(adapter.price, tpAdInfo))
        }
    }

    override fun onAdLoadFailed(error: TPAdError?) {
        controller.let { adapter ->
            adapter.reportError(error?.errorCode ?: 0, error?.errorMsg)
        }
    }

    override fun onAdLoaded(tpAdInfo: TPAdInfo?, tpBaseAd: TPBaseAd?) {
        val adapter = AdapterRegistry.INSTANCE.getAdapter(22)
        if (adapter is TradPlusAdapter && adapter.placements.contains(placementId)) {
            controller.reportError(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }
        // A null tpAdInfo also counts as empty. onInfo then receives the request id, or "" if
        // there is none, before the failure is reported.
        if (tpAdInfo?.adSourceId.isNullOrEmpty()) {
            controller.listener?.onInfo(controller.requestId ?: "", 0, "")
            controller.reportError(3, "load failed custom")
        } else {
            val adapter = AdapterRegistry.INSTANCE.getAdapter(22)
            if (adapter is TradPlusAdapter) {
                adapter.placements.add(controller.adUnitId)
            }
            if (tpAdInfo != null) {
                try {
                    // If reading or binding the price fails, the error is printed and the load
                    // still succeeds with whatever price was already set.
                    controller.price = AdEcpmUtils.getAdEcpm(tpAdInfo)
                    controller.bindPrice(controller.price)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            controller.reportCode(AdEcpmUtils.getNetworkType(tpAdInfo?.adNetworkId ?: ""))
            // onLoadSuccess runs in a GlobalScope coroutine, so it may finish after this callback
            // returns and after the launch report below.
            GlobalScope.launch {
                controller.onLoadSuccess()
            }
            GlobalAdLauncher.launchReport(
                placementId,
                AdEcpmUtils.getNetworkType(tpAdInfo?.adNetworkId ?: ""),
                AdType.TYPE_OPEN, controller.requestId
            )
        }
    }

    override fun onAdShowFailed(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {
        controller.let { adapter ->
            adapter.removeFromCache()
            adapter.reportShowFailure(tpAdError?.errorCode ?: 0, tpAdError?.errorMsg)
        }
    }
}
