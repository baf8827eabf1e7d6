package com.mitavio.sdk

/**
 * Reports only when the bridge returns a bidder; a null bidder means nothing is reported.
 */
internal fun adShowCoroutine(adObject: Any, adType: AdType, placementId: String, code: Int) {
    val bridge: NetworkSdkBridge = LazyHolder.networkSdkBridge
    val bidder = bridge.createBidder(adObject, AdPlatform.PLATFORM_ADMOB, adType)
    if (bidder != null) {
        AdEventReporter.reportCreativeBundle(bidder, placementId, adType.value, 4, code)
    }
}
