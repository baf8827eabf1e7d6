/*
 * Receives PAGBannerAd load results for BannerAdapter4, passing along any bid price and the loaded
 * ad.
 */
package com.mitavio.sdk

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlin.jvm.internal.Ref

internal class BannerLoadListener(
    placementId: String?,
    private val owner: BannerAdapter4,
    private val adInfoRef: Ref.ObjectRef<OMAdInfoInner?>
) : PAGBannerAdLoadListener {

    override fun onAdLoaded(ad: PAGBannerAd?) {
        val adInfo = adInfoRef.element
        val extraInfo = ad?.mediaExtraInfo
        if (ad != null && extraInfo != null) {
            val price: Double? = runCatching { extraInfo["price"] as Double }.getOrNull()
            val priceValue = price ?: 0.0
            // A missing or non-Double price counts as 0.0, and anything below 1e-10 is treated as
            // no price, so notifyPrice and the bid source are skipped.
            if (!(priceValue < 1.0E-10)) {
                owner.notifyPrice(priceValue)
                adInfo?.source = AdResultHolder(priceValue, "", PangleBannerBidding(ad))
            }
        }
        // Runs for every load, even without price data or with a null ad.
        owner.bannerAd = ad
        owner.notifyStatus(6)
        owner.notifyLoaded()
    }

    override fun onError(code: Int, message: String?) {
        owner.notifyError(code, message)
    }
}
