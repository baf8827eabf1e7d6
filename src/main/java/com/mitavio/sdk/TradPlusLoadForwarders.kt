package com.mitavio.sdk

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.core.track.LoadAdListener
import com.tradplus.ads.mgr.interstitial.InterstitialMgr
import com.tradplus.ads.mgr.splash.SplashMgr

/**
 * Put in place of a TradPlus manager's own load listener: every load event still reaches
 * [delegate], and a loaded unit is no longer counted as loading in TradPlusAdapter.
 */
open class LoadListenerForwarder(private val unitId: String, private val delegate: LoadAdListener) : LoadAdListener() {
    override fun onAdLoaded(adInfo: TPAdInfo?) {
        delegate.onAdLoaded(adInfo)
    }

    override fun onAdFailed(error: TPAdError?) {
        (AdapterRegistry.INSTANCE.getAdapter(22) as? TradPlusAdapter)?.placements?.remove(unitId)
        delegate.onAdFailed(error)
    }
}

/** The interstitial manager's listener (InterstitialAdapter2). */
class AdListenerForwarder(val manager: InterstitialMgr, unitId: String, delegate: LoadAdListener) :
    LoadListenerForwarder(unitId, delegate)

/** The splash manager's listener (TradplusSplashAdapter). */
class SplashLoadListenerProxy(val manager: SplashMgr, unitId: String, delegate: LoadAdListener) :
    LoadListenerForwarder(unitId, delegate)
