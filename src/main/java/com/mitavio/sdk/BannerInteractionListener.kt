/*
 * Forwards PAGBannerAd click, dismiss and show callbacks to BannerAdapter4, reporting a show only
 * once per showAd call by clearing showPending.
 */
package com.mitavio.sdk

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener

internal class BannerInteractionListener(private val owner: BannerAdapter4) : PAGBannerAdInteractionListener {

    override fun onAdClicked() {
        owner.onAdClick()
    }

    override fun onAdDismissed() {
        owner.onAdClose()
    }

    override fun onAdShowed() {
        if (owner.showPending) {
            owner.showPending = false
            owner.onAdShow()
        }
    }
}
