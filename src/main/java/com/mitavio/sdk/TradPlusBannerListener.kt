/*
 * Turns TradPlus banner events for one ad unit into callbacks on its owning TradPlusBannerAd.
 * Loads are checked against the placements collection of the adapter registered under id 22. A
 * unit already in that collection fails with -10009; otherwise it is added, and its eCPM, network
 * type and success are reported. Impression and show failure remove the unit again, so a later
 * load of it is accepted.
 */
package com.mitavio.sdk

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.banner.BannerAdListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TradPlusBannerListener(private val adUnitId: String, private val owner: TradPlusBannerAd) : BannerAdListener() {
    override fun onAdClicked(p0: TPAdInfo?) {
        owner.callbackAdClicked()
    }

    override fun onAdClosed(p0: TPAdInfo?) {
        owner.callbackAdClosed()
    }

    override fun onAdImpression(p0: TPAdInfo?) {
        owner.removeFromCache()
        owner.callbackAdImpression()
        // Uses the eCPM stored when the ad loaded.
        owner.callbackAdPrice(AdEcpmUtils.createAdPrice(owner.ecpm, p0))
    }

    override fun onAdLoadFailed(p0: TPAdError?) {
        // A null error is reported as code 0 with a null message.
        owner.callbackLoadFailed(p0?.errorCode ?: 0, p0?.errorMsg)
    }

    override fun onAdLoaded(p0: TPAdInfo?) {
        (AdapterRegistry.INSTANCE.getAdapter(22) as? TradPlusAdapter)?.placements?.let { placements ->
            // The same placement was already loaded; report it instead of loading twice
            if (placements.contains(adUnitId)) {
                owner.callbackLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR")
                return
            }
            (AdapterRegistry.INSTANCE.getAdapter(22) as? TradPlusAdapter)?.placements?.add(owner.adUnitId)
        }
        p0?.let{
            // If reading the eCPM throws, the error is only printed and the load still succeeds,
            // leaving the previous eCPM in place.
            try {
                owner.ecpm = AdEcpmUtils.getAdEcpm(it)
                owner.callbackEcpm(owner.ecpm)
            }catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        val adNetworkId = p0?.adNetworkId ?: ""
        owner.callbackNetworkType(AdEcpmUtils.getNetworkType(adNetworkId))
        // Success is signalled from a Dispatchers.Default coroutine, so the report below may run
        // before it.
        GlobalScope.launch {
            owner.callbackLoadSuccess()
        }
        GlobalAdLauncher.launchReport(adUnitId, AdEcpmUtils.getNetworkType(adNetworkId), AdType.TYPE_BANNER, owner.requestId)
    }

    override fun onAdShowFailed(p0: TPAdError?, p1: TPAdInfo?) {
        owner.removeFromCache()
        owner.callbackShowFailed(p0?.errorCode ?: 0, p0?.errorMsg)
    }

}
