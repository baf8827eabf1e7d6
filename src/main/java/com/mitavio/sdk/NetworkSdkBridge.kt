package com.mitavio.sdk

/** Reads the creative (title, texts, images, click URL) out of a network's ad object. */
class NetworkSdkBridge {
    /** Null when the configured field path does not lead to a creative for [adType]. */
    fun createBidder(ad: Any?, platform: AdPlatform, adType: AdType): ExtraParams? =
        AdResponseParser.parseAdInfo(ad, adType)
}
