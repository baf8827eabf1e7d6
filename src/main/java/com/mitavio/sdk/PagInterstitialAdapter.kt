/*
 * Wraps Pangle's PAGInterstitialAd behind the SDK's interstitial adapter base. loadAd takes the
 * OMAdInfoInner from params and shares it through a Ref with LoadListener. On load, LoadListener
 * stores the ad, attaches a price-based result when the ad reports a usable price, and signals
 * loaded; errors go to notifyLoadFailed. showAd installs an InteractionListener that forwards
 * clicks, dismissals and a single shown event to the owner.
 */
package com.mitavio.sdk

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlin.jvm.internal.Ref
import java.util.HashMap

class PagInterstitialAdapter(listener: AdEventListener) : AbstractInterstitialAdapter(listener) {

    var interstitialAd: PAGInterstitialAd? = null
    var showPending = false

    override fun loadAd(instanceId: String, params: HashMap<String, Any?>) {
        // The Ref lets the listener read the ad info captured here; a missing or wrongly typed
        // entry leaves it null.
        val adInfoRef = Ref.ObjectRef<OMAdInfoInner?>()
        try {
            adInfoRef.element = params["ad_info"] as? OMAdInfoInner
        } catch (e: Throwable) {
        }
        PAGInterstitialAd.loadAd(
            instanceId,
            PAGInterstitialRequest(),
            LoadListener(instanceId, this, adInfoRef),
        )
    }

    override fun destroyAd() {
        // Clearing the reference makes isNotReady return true until the next load.
        interstitialAd = null
    }

    class LoadListener(
        pid: String,
        val owner: PagInterstitialAdapter,
        val adInfoRef: Ref.ObjectRef<OMAdInfoInner?>,
    ) : PAGInterstitialAdLoadListener {

        override fun onAdLoaded(ad: PAGInterstitialAd?) {
            val paiAd = ad
            val adInfo = adInfoRef.element
            with(owner) {
                if (paiAd?.mediaExtraInfo != null) {
                    var ecpm = 0.0
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val price = paiAd.mediaExtraInfo["price"] as? Double
                        if (price != null) {
                            ecpm = price
                        }
                    } catch (e: Exception) {
                    }
                    // Prices below 1e-10, zero included, count as no price, so applyEcpm is
                    // skipped and adInfo.source is not set.
                    if (!(ecpm < 1e-10)) {
                        applyEcpm(ecpm)
                        adInfo?.source =
                            AdResultHolder(ecpm, "", PangleBiddingNotifier(paiAd))
                    }
                }
                // The ad is stored and reported as loaded whether or not a price was found.
                interstitialAd = paiAd
                updateStatus(6)
                notifyAdLoaded()
            }
        }

        override fun onError(code: Int, message: String?) {
            owner.notifyLoadFailed(code, message)
        }
    }

    override fun isNotReady(): Boolean {
        return interstitialAd == null
    }

    override fun showAd(activity: Activity?): Boolean {
        val ad = interstitialAd
        if (ad != null && activity != null) {
            // showPending gates onAdShowed, so notifyAdShown fires once per showAd call even if
            // the SDK reports showing more than once.
            showPending = true
            ad.setAdInteractionListener(InteractionListener(this))
            interstitialAd?.show(activity)
            return true
        }
        // Nothing is shown when no ad is loaded or no activity is given.
        return false
    }

    class InteractionListener(
        val owner: PagInterstitialAdapter,
    ) : PAGInterstitialAdInteractionListener {

        override fun onAdClicked() {
            owner.notifyAdClicked()
        }

        override fun onAdDismissed() {
            owner.notifyAdClosed()
        }

        override fun onAdShowed() {
            if (owner.showPending) {
                owner.showPending = false
                owner.notifyAdShown()
            }
        }
    }

    override fun resetState() {

    }

}
