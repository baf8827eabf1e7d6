/*
 * Builds a banner adapter chosen by the ad info's format code and loads through it. The adapter is
 * kept in a field for later use. isExpired tears down that adapter and the show listener when base
 * expiry says so, when no adapter exists yet, or when it reports not ready. ShowTask displays
 * through a given adapter and reports failure back to the owning BannerAd.
 */
package com.mitavio.sdk

import android.app.Activity
import android.view.ViewGroup
import com.mitavio.sdk.api.bean.OMAdInfoInner

class BannerAd(omAdInfoInner: OMAdInfoInner, bidECPM: Double, listener: AdInstanceEventListener?) :
    BaseAdInstance(omAdInfoInner, bidECPM, listener) {

    @JvmField var adapter: BannerAdapter2? = null

    override fun requestAd(map: HashMap<String, Any?>) {
        val adInfo = adInfo
        // Picks the banner implementation by the ad network id
        val bannerAdapter: BannerAdapter2 = when (adInfo.format) {
            4 -> {
                AnythinkBannerAd(BannerEventListener(this@BannerAd))
            }

            6 -> {
                BannerAdapter4(BannerEventListener(this@BannerAd))
            }

            // Formats 11 and 20 and any unlisted value all get DefaultBannerAdapter. Each adapter
            // gets a BannerEventListener bound to this instance.
            11, 20 -> {
                DefaultBannerAdapter(BannerEventListener(this@BannerAd))
            }

            22 -> {
                TradPlusBannerAd(BannerEventListener(this@BannerAd))
            }

            26 -> {
                AdMobBannerAdapter(BannerEventListener(this@BannerAd))
            }

            else -> {
                DefaultBannerAdapter(BannerEventListener(this@BannerAd))
            }
        }
        adapter = bannerAdapter

        // The ad info's ttl goes into the caller's map under type_banner before loading, so it
        // travels with the other request extras.
        map["type_banner"] = adInfo.ttl
        bannerAdapter.loadAd(adInfo.unitId, adInfo.isReward, map)
    }

    override fun isExpired(): Boolean {
        val isExpired = super.isExpired()
        if (isExpired) {
            adapter?.resetState()
        }
        // Even when base expiry is false, an instance whose requestAd never ran has a null
        // adapter, so it counts as destroyed.
        val destroy = isExpired || adapter == null || adapter?.isNotReady == true
        if (destroy) {
            adapter?.destroyAd()
            adapter = null
            showListener = null
        }
        return destroy
    }

    private class ShowTask(
        private val adapter: BannerAdapter2,
        private val activity: Activity,
        private val container: ViewGroup,
        private val owner: BannerAd
    ) {
        fun run() {
            // A false result from showAd is reported to the owner as a show failure with code
            // -20012.
            val displayed = adapter.showAd(activity, container)
            if (!displayed) {
                owner.onShowFailed(-20012, "ERROR_AD_SHOW_CALL")
            }
        }
    }
}
