/*
 * Bridges TradPlus interstitial callbacks to an InterstitialAdapter2. A load becomes a price, a
 * network type, a loaded notice and a report, or an error. Impressions, video errors, clicks and
 * closes go to the adapter's matching notify methods. The placements set of the registered
 * TradPlusAdapter is shared state: a loaded placement is added to it, and a later load for a
 * placement already in it is rejected.
 */
package com.mitavio.sdk

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.interstitial.InterstitialAdListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TradPlusInterstitialListener(
    private val placementId: String,
    private val adapter: InterstitialAdapter2
) : InterstitialAdListener {
    override fun onAdLoaded(adInfo: TPAdInfo?) {
        val currentPlacementId = placementId
        val currentAdapter = adapter
        val tradplus = AdapterRegistry.INSTANCE.getAdapter(22)
        // When the placement is already in the set, the load is reported as an error and nothing
        // below runs, so no price, loaded notice or report is sent.
        if (tradplus is TradPlusAdapter && tradplus.placements.contains(currentPlacementId)) {
            currentAdapter.notifyError(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }

        // A load counts as successful only when adInfo carries a non-empty adSourceId; a null
        // adInfo or an empty id takes the failure branch.
        if (!adInfo?.adSourceId.isNullOrEmpty()) {
            val tradplusAdapter = AdapterRegistry.INSTANCE.getAdapter(22)
            if (tradplusAdapter is TradPlusAdapter) {
                tradplusAdapter.placements.add(currentAdapter.placementId)
            }
            adInfo?.let {
                // If pricing throws, its stack trace is printed and the network type, loaded
                // notice and report still follow, with price keeping its earlier value.
                runCatching {
                    currentAdapter.price = AdEcpmUtils.getAdEcpm(it)
                    currentAdapter.notifyPrice(currentAdapter.price)
                }.exceptionOrNull()?.printStackTrace()
            }

            currentAdapter.setNetworkType(
                AdEcpmUtils.getNetworkType(adInfo?.adNetworkId ?: "")
            )
            // notifyLoaded runs in a GlobalScope coroutine, so it may finish after launchReport
            // below has run.
            GlobalScope.launch {
                currentAdapter.notifyLoaded()
            }
            GlobalAdLauncher.launchReport(
                currentPlacementId,
                AdEcpmUtils.getNetworkType(adInfo?.adNetworkId ?: ""),
                AdType.TYPE_INTER,
                currentAdapter.requestId ?: ""
            )
        } else {
            val listener = currentAdapter.listener
            val requestId = currentAdapter.requestId
            // The listener gets an info call with code 0 and an empty message before the adapter
            // is told of error 3.
            listener?.onInfo(requestId ?: "", 0, "")
            currentAdapter.notifyError(3, "load failed custom")
        }
    }

    override fun onAdFailed(error: TPAdError?) {
        // A null error is passed on as code 0 with a null message.
        val errorCode = error?.errorCode ?: 0
        val errorMsg = error?.errorMsg
        adapter.notifyError(errorCode, errorMsg)
    }

    override fun onAdImpression(adInfo: TPAdInfo?) {
        adapter.removeFromCache()

        adapter.notifyAdShown()
        
        // Uses the price stored when the ad loaded, combined with the impression's adInfo.
        val adPrice = AdEcpmUtils.createAdPrice(adapter.price, adInfo)
        adapter.reportAdInfo(adPrice)
    }

    override fun onAdVideoError(adInfo: TPAdInfo?, error: TPAdError?) {
        adapter.removeFromCache()

        adapter.onShowFailed(
            error?.errorCode ?: 0,
            error?.errorMsg
        )
    }

    override fun onAdClicked(adInfo: TPAdInfo?) {
        adapter.notifyAdClicked()
    }

    override fun onAdClosed(adInfo: TPAdInfo?) {
        adapter.notifyAdClosed()
    }

    override fun onAdVideoStart(adInfo: TPAdInfo?) {
    }

    override fun onAdVideoEnd(adInfo: TPAdInfo?) {
    }
}
