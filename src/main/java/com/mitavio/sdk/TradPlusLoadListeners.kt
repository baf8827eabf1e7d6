package com.mitavio.sdk

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo

/**
 * Layer listeners of the TradPlus loads. A bidding round that ends without a bid drops the
 * placement from TradPlusAdapter's loaded set, so the next load of it is not taken for a second
 * load.
 */
open class TradPlusBiddingListener(private val owner: Any?, private val placementId: String) : LoadLogListener() {
    override fun onBiddingEnd(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {
        super.onBiddingEnd(tpAdInfo, tpAdError)
        if (tpAdError != null) {
            (AdapterRegistry.INSTANCE.getAdapter(22) as? TradPlusAdapter)?.placements?.remove(placementId)
        }
    }
}

/** Interstitial loads (InterstitialAdapter2). */
class AllAdLoadAdapter(placementId: String, owner: InterstitialAdapter2) : TradPlusBiddingListener(owner, placementId)

/** Native loads (TradPlusNativeAd); nothing to follow there. */
class NativeAllLoadListener : LoadLogListener()
