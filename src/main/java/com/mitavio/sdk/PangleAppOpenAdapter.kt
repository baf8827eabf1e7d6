/*
 * Loads and shows a Pangle app open ad behind the AdapterBase callbacks. load asks Pangle for an
 * ad, and on success reads a price from the ad's extra info, stores the ad, fixes the network type
 * to 6 and calls onAdLoadSuccess. When a positive price is found, it is also attached to the ad
 * info object passed in the parameter map, wrapped with a PangleAppOpenBidding around the ad. show
 * wires Pangle's dismiss, show and click events to the base callbacks before displaying the ad.
 */
package com.mitavio.sdk

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.mitavio.sdk.api.bean.OMAdInfoInner

class PangleAppOpenAdapter(
    adEventListener: AdEventListener
) : AdapterBase(adEventListener) {

    private var appOpenAd: PAGAppOpenAd? = null

    override fun load(adUnitId: String, hashMap: HashMap<String, Any?>) {
        var adInfo: OMAdInfoInner? = null
        runCatching {
            // Any value under "ad_info" that is not an OMAdInfoInner leaves adInfo null, and the
            // price is then not attached anywhere.
            adInfo = hashMap["ad_info"] as? OMAdInfoInner
        }
        val pagAppOpenRequest = PAGAppOpenRequest()
        pagAppOpenRequest.setTimeout(25000)
        PAGAppOpenAd.loadAd(adUnitId, pagAppOpenRequest, object : PAGAppOpenAdLoadListener {
            override fun onAdLoaded(ad: PAGAppOpenAd?) {
                ad?.mediaExtraInfo?.let {
                    val price = runCatching {
                        // Only a Double under "price" counts; any other type or a missing key
                        // gives 0.0.
                        it["price"] as? Double ?: 0.0
                    }.getOrElse {
                        0.0
                    }
                    // A price of zero skips both the price and the bidding holder, but the ad is
                    // still stored and reported as loaded.
                    if (price < 1e-10) {
                        return@let
                    }
                    setAdPrice(price)
                    adInfo?.source = AdResultHolder(price, "", PangleAppOpenBidding(ad))
                }
                appOpenAd = ad
                setNetworkType(6)
                onAdLoadSuccess()
            }

            override fun onError(code: Int, message: String?) {
                // Pangle's own error code and message are forwarded unchanged.
                onAdErrorCode(code, message)
            }
        })
    }

    override fun onPause() {
    }

    override fun isAdNull(): Boolean {
        return false
    }

    override fun show(activity: Activity?): Boolean {
        // Returns false without showing when no ad has loaded or no activity is given.
        if (appOpenAd == null || activity == null) {
            return false
        }
        appOpenAd!!.setAdInteractionListener(object : PAGAppOpenAdInteractionListener {
            override fun onAdDismissed() {
                onAdClosed()
            }

            override fun onAdShowed() {
                onAdShowed()
            }

            override fun onAdClicked() {
                onAdAction()
            }
        })
        appOpenAd?.show(activity)
        return true
    }

    override fun destroy() {
        appOpenAd = null
    }
}
