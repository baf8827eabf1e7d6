/*
 * Forwards each AdEventListener callback from an ad adapter to a matching method on one
 * DefaultAdStrategy, sometimes in a different argument order. onReady also pushes a price update
 * for formats 11 and 6. onAdClosed tears down the strategy's adapter and show listener on the main
 * thread unless the format is 22. Verification and request results skip the strategy's methods and
 * go straight to its listener, if one is set.
 */
package com.mitavio.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class InterstitialCallbackForwarder(private val target: DefaultAdStrategy) : AdEventListener {
    override fun onDetail(id: Int, network: String, placementId: String) {
        target.notifyDetail(id, network, placementId)
    }

    override fun onNetworkCode(networkCode: Int, network: String, placementId: String) {
        // The arguments are reordered here: the strategy takes network first and code second.
        target.notifyCode(network, networkCode, placementId)
    }

    override fun onMessage(network: String) {
        target.notifyMessage(network)
    }

    override fun onEcpmInfo(network: EcpmInfo) {
        target.onLoadResult(network)
    }

    override fun onStateChange(ecpm: Int) {
        target.postStateChange(ecpm)
    }

    override fun onInfo(p0: String, p1: Int, p2: String) {
        // The callback's first two arguments are swapped: the Int goes first, then the first
        // String, then p2.
        target.notifyInfo(p1, p0, p2)
    }

    override fun onCustomEvent(p0: String) {
        target.notifyCustomEvent(p0)
    }

    override fun onResponseResult(
        p0: Boolean,
        p1: String,
        p2: Int,
        p3: String
    ) {
        // Only the Boolean is passed on and the other three arguments are dropped; with no
        // listener set, nothing happens.
        target.listener?.onVerified(p0)
    }

    override fun onRequestResult(
        p0: Boolean,
        p1: String,
        p2: Int,
        p3: String
    ) {
        target.listener?.onFailed(p0)
    }

    override fun onBidPrice(p0: Double) {
        target.reportBidPrice(p0)
    }

    override fun onPriceEvent(
        network: String,
        placementId: String,
        price: Double,
        currency: Int
    ) {
        target.notifyPriceEvent(network, placementId, price, currency)
    }

    override fun onError(code: Int, message: String) {
        target.onLoadFailed(code, message)
    }

    override fun onReady() {
        target.onAdShow()
        // The format is read after onAdShow has run, so this check sees the state as it stands
        // after that call.
        val adInfo = target.adInfo
        if (adInfo.format == 11
            || adInfo.format == 6
        ) {
            target.onPriceUpdate(adInfo.price)
        }
    }

    override fun onAdClicked() {
        target.onAdClick()
    }

    override fun onAdClosed() {
        target.onAdClose()
        // Format 22 keeps its adapter and show listener after close; every other format is
        // released here.
        if (target.adInfo.format != 22) {
            // The teardown is posted to the main thread, so it runs after this callback returns
            // and not inline.
            GlobalScope.launch(Dispatchers.Main) {
                // The adapter is destroyed before the reference is nulled.
                target.adapter?.destroyAd()
                target.adapter = null
                // Clearing the show listener means later show events from this strategy reach no
                // listener.
                target.showListener = null
            }
        }
    }

    override fun onProgress(i: Int) {
        target.updateAdnId(i)
    }

    override fun onShowFailed(
        code: Int,
        msg: String
    ) {
        target.onShowFailed(code, msg)
    }

    override fun onLoadProgress(i: Int) {
        target.notifyProgress(i)
    }
    override fun onBid(d: Double, s: Int) {
        target.notifyBid(d, s)
    }

    override fun onCost(i: Double) {
        target.notifyCost(i)
    }

    override fun onAdDismissed() {
        target.onLoadSuccess()
    }
}
