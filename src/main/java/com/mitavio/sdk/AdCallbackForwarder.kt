/*
 * Turns each AdEventListener callback into one call on the bound TradplusVideoAd, mostly passing
 * the arguments through unchanged. The callback names and the controller methods don't line up one
 * to one: onAdShow reaches the controller's load-success path, and onAdEvent reaches its show
 * path. The close callback also tears down the video ad, and the event callback may push a price
 * update, depending on adInfo.format. The bid-result and load-result callbacks do nothing.
 */
package com.mitavio.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Dispatches [AdEventListener] callbacks onto the bound [TradplusVideoAd]. */
class AdCallbackForwarder(val controller: TradplusVideoAd) : AdEventListener {

    override fun onAdResult(event: Int, demand: String, msg: String) {
        controller.notifyDetail(event, demand, msg)
    }

    override fun onAdTag(demand: String) {
        controller.notifyCustomEvent(demand)
    }

    override fun onAdState(result: Int) {
        controller.updateAdnId(result)
    }

    override fun onAdShow() {
        // The show callback goes to the controller's load-success handler; the controller's
        // onAdShow is reached from onAdEvent instead.
        controller.onLoadSuccess()
    }

    override fun onAdClosed() {
        controller.onAdClose()
        // Format 22 keeps its video ad and show listener after close; every other format releases
        // them.
        if (controller.adInfo.format != 22) {
            // Teardown is posted to the main dispatcher, so it runs after onAdClose has already
            // returned.
            GlobalScope.launch(Dispatchers.Main) {
                controller.videoAd?.destroyVideo()
                controller.videoAd = null
                // With the show listener cleared, later show callbacks on this controller find no
                // listener to notify.
                controller.showListener = null
            }
        }
    }

    override fun onAdInfo(event: Int, demand: String, msg: String) {
        controller.notifyInfo(event, demand, msg)
    }

    override fun onAdClicked() {
        controller.onAdClick()
    }

    override fun onAdBid(demand: String, msg: String, price: Double, status: Int) {
        controller.notifyPriceEvent(demand, msg, price, status)
    }

    override fun onAdData(ecpm: EcpmInfo) {
        controller.onLoadResult(ecpm)
    }

    override fun onAdMessage(msg: String) {
        controller.notifyMessage(msg)
    }

    override fun onAdError(result: Int, error: String) {
        controller.onLoadFailed(result, error)
    }

    override fun onAdLoad(event: Int) {
        controller.postStateChange(event)
    }

    override fun onAdPrice(event: Int) {
        controller.notifyProgress(event)
    }

    override fun onAdCost(price: Double) {
        controller.notifyCost(price)
    }

    override fun onAdEvent() {
        controller.onAdShow()
        val format = controller.adInfo.format
        // Only formats 11 and 6 report the stored adInfo.price when the ad is shown.
        if (format == 11 || format == 6) {
            controller.onPriceUpdate(controller.adInfo.price)
        }
    }

    override fun onAdPriceStatus(price: Double, status: Int) {
        controller.notifyBid(price, status)
    }

    override fun onAdDetail(demand: String, event: Int, msg: String) {
        controller.notifyCode(demand, event, msg)
    }

    override fun onAdShowFailed(code: Int, msg: String) {
        controller.onShowFailed(code, msg)
    }

    override fun onAdEcpm(price: Double) {
        controller.reportBidPrice(price)
    }

    /**
     * Bid and load results arrive here but are not passed on to the controller.
     */
    override fun onBidResult(success: Boolean, demand: String, code: Int, msg: String) {
    }

    override fun onLoadResult(success: Boolean, demand: String, code: Int, msg: String) {
    }

}
