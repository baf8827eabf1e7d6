/*
 * Shows a native ad through the adapter and, if showNativeAd returns false, reports a show failure
 * to the router.
 */
package com.mitavio.sdk

import android.view.ViewGroup
import com.mitavio.sdk.api.nativead.NativeAdView

fun AbstractAdAdapter.showNativeAdCoroutine(
    adContainer: ViewGroup,
    adView: NativeAdView,
    outer: AdTaskRouter,
) {
    if (!showNativeAd(adContainer, adView)) {
        // -20012 is the code of ERROR_AD_SHOW_CALL
        outer.onShowFailed(-20012, "ERROR_AD_SHOW_CALL")
    }
}
