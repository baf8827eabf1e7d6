/*
 * Builds and drives one native ad adapter for a task. requestAd picks an adapter class from the ad
 * info's format, wires it to an AdEventForwarder over this router and shows it, while isExpired
 * decides when that adapter is dropped.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner

class AdTaskRouter(adInfo: OMAdInfoInner, price: Double, listener: AdInstanceEventListener?) :
    BaseAdInstance(adInfo, price, listener) {

    var handler: AbstractAdAdapter? = null

    override fun requestAd(map: HashMap<String, Any?>) {
        val info = this.adInfo
        val networkId = info.format

        val forwarder = AdEventForwarder(this)

        // Formats 11, 20 and any unlisted format all get a Facebook adapter; the other branches
        // set their identifying fields to empty or -1.
        handler = when (networkId) {
            4 -> NativeAdAdapter(forwarder).apply {
                adId = ""
                ecpm = -1.0
                ecpmText = ""
                floorPrice = -1.0
                requestId = ""
            }

            6 -> PangleNativeAdAdapter(forwarder).apply {
                placementId = ""
            }

            11, 20 -> FacebookNativeAdapter(forwarder)
            26 -> AnythinkNativeAdapter(forwarder).apply {
                placementId = ""
                requestId = ""
            }

            22 -> TradPlusNativeAd(forwarder).apply {
                placementId = ""
                requestId = ""
            }

            else -> FacebookNativeAdapter(forwarder)
        }

        handler?.show(info.unitId, map)
    }

    override fun isExpired(): Boolean {
        val expired = super.isExpired()
        if (expired) {
            // An expired adapter is destroyed first and then also goes through the release path
            // below.
            handler?.destroy()
        }
        // Released once expired, or when there is no adapter or it reports ready
        val release = expired || handler?.isReady() != false
        if (release) {
            // load() runs before the reference and show listener are cleared; afterwards handler
            // is null, so every later call releases at once.
            handler?.load()
            handler = null
            this.showListener = null
        }
        return release
    }
}
