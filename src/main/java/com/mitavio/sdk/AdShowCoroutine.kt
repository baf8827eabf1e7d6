package com.mitavio.sdk

import kotlinx.coroutines.launch

/**
 * Reports only when the bridge returns a bidder; a null bidder means nothing is reported.
 */
fun adShowCoroutine(adObject: Any, adType: AdType, placementId: String, code: Int) {
    val bridge: NetworkSdkBridge = LazyHolder.networkSdkBridge
    val bidder = bridge.createBidder(adObject, AdPlatform.PLATFORM_ADMOB, adType)
    if (bidder != null) {
        AdEventReporter.reportCreativeBundle(bidder, placementId, adType.value, 4, code)
    }
}

/** Runs [adShowCoroutine] in the background; the caller does not wait for the report. */
fun launchAdShowReport(adObject: Any, adType: AdType, placementId: String, code: Int) {
    kotlinx.coroutines.GlobalScope.launch { adShowCoroutine(adObject, adType, placementId, code) }
}
