package com.mitavio.sdk

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Reports the creative of a shown TopOn ad, like GlobalAdLauncher does for TradPlus. */
object TopOnReporter {
    @JvmStatic
    fun reportToTopOn(ad: Any?, networkId: Int, adType: AdType, requestId: String?) {
        runCatching {
            GlobalScope.launch {
                val creative = LazyHolder.networkSdkBridge.createBidder(ad, AdPlatform.PLATFORM_TOPON, adType)
                if (creative != null) {
                    AdEventReporter.reportCreativeBundle(creative, requestId ?: "", adType.value, 26, networkId)
                }
            }
        }
    }
}
