package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner

/**
 * A rewarded ad instance: holds one rewarded adapter at a time, chosen by adInfo.format.
 * Formats without their own adapter get the Meta one, as for interstitials.
 */
class InterstitialShowManager(adInfo: OMAdInfoInner, price: Double, listener: AdInstanceEventListener?) :
    BaseAdInstance(adInfo, price, listener) {

    @JvmField
    var adapter: RewardedAdapter? = null

    override fun requestAd(params: HashMap<String, Any?>) {
        val events = BannerRefreshListener(this)
        val created: RewardedAdapter = when (adInfo.format) {
            4 -> GoogleRewardedAdapter(events)
            6 -> PangleRewardedAdapter(events)
            22 -> RewardAdapter2(events)
            26 -> RewardVideoAdapter(events)
            else -> FacebookRewardedAdapter(events)
        }
        // Stored before loading, so isExpired sees the adapter while the load is under way.
        adapter = created
        created.loadAd(adInfo.unitId, params)
    }

    /**
     * True when this instance must be dropped: expired, without an adapter, or with an adapter
     * that holds no ad. The adapter is then destroyed and the show listener cleared.
     */
    override fun isExpired(): Boolean {
        val expired = super.isExpired()
        if (expired) adapter?.resetState()
        val release = expired || adapter == null || adapter!!.isNotReady
        if (release) {
            adapter?.destroyAd()
            adapter = null
            showListener = null
        }
        return release
    }
}
