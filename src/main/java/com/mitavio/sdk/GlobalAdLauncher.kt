/*
 * Reports a creative bundle for a TradPlus ad in the background: a bidder built from the target is
 * sent to AdEventReporter with the payload, or an empty string, and the fixed value 22.
 */
package com.mitavio.sdk

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GlobalAdLauncher {

    @JvmStatic
    fun launchReport(target: Any?, code: Int, adFormat: AdType, payload: String?) {
        // runCatching covers only the launch; exceptions thrown inside the coroutine are not
        // caught here.
        kotlin.runCatching {
            GlobalScope.launch {
                val params = LazyHolder.lazyValue.value.createBidder(
                    target,
                    AdPlatform.PLATFORM_TRADPLUS,
                    adFormat
                )
                if (params != null) {
                    AdEventReporter.reportCreativeBundle(params, payload ?: "", adFormat.value, 22, code)
                }
            }
        }
    }
}
