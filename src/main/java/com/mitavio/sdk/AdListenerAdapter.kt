/*
 * Forwards each AdEventListener callback to a matching method on the wrapped BiddingInstance,
 * which holds the ad's state and reacts to it. Most callbacks pass their arguments straight
 * through, a few in a different order. onAdClosed and onAdAction add extra steps that depend on
 * adInfo.format. The two reward callbacks go to the instance's optional listener and pass only the
 * boolean.
 */
package com.mitavio.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdListenerAdapter(private val adInstance: BiddingInstance) : AdEventListener {
    override fun onError(errorCode: Int, errorMessage: String) {
        adInstance.onLoadFailed(errorCode, errorMessage)
    }

    override fun onAdReady() {
        adInstance.onLoadSuccess()
    }

    override fun onAdStatus(status: Int) {
        adInstance.updateAdnId(status)
    }

    override fun onAdClicked() {
        adInstance.onAdClick()
    }

    override fun onAdClosed() {
        adInstance.onAdClose()
        // For any format other than 22, the close is reported first. The adapter is then destroyed
        // and its references are cleared in a coroutine on the main dispatcher, so this runs after
        // the close, not inside it. Format 22 keeps its adapter and showListener.
        if (adInstance.adInfo.format != 22) {
            GlobalScope.launch(Dispatchers.Main) {
                adInstance.adapter?.destroy()
                adInstance.adapter = null
                adInstance.showListener = null
            }
        }
    }

    override fun onAdAction() {
        adInstance.onAdShow()
        val adInfo = adInstance.adInfo
        val format = adInfo.format
        // For formats 11 and 6, the impression is reported first and then adInfo.price is pushed
        // through onPriceUpdate.
        if (format == 11 || format == 6) {
            adInstance.onPriceUpdate(adInfo.price)
        }
    }

    override fun onCodeChanged(code: Int) {
        adInstance.postStateChange(code)
    }

    override fun onNetworkError(errorType: Int, descError: String, errorMessage: String) {
        // The description comes first and the type second, the reverse of this callback's
        // parameter order.
        adInstance.notifyCode(descError, errorType, errorMessage)
    }

    override fun onAdResponse(responseType: Int, responseData: String, extraInfo: String) {
        adInstance.notifyDetail(responseType, responseData, extraInfo)
    }

    override fun onAdData(data: EcpmInfo) {
        adInstance.onLoadResult(data)
    }

    override fun onAdIdChanged(id: String) {
        adInstance.notifyMessage(id)
    }

    override fun onPriceUpdate(priceValue: Double, sourceId: Int) {
        adInstance.notifyBid(priceValue, sourceId)
    }

    override fun onAdStatusChanged(newStatus: Int) {
        adInstance.notifyProgress(newStatus)
    }

    override fun onRevenue(revenue: Double) {
        adInstance.notifyCost(revenue)
    }

    override fun onPlacementLoaded(events: String) {
        adInstance.notifyCustomEvent(events)
    }

    override fun onBidResult(auctionStatus: String, eventType: Int, eventData: String) {
        // eventType is moved ahead of auctionStatus for notifyInfo.
        adInstance.notifyInfo(eventType, auctionStatus, eventData)
    }

    override fun onAdErrorCode(code: Int, codeMessage: String) {
        adInstance.onShowFailed(code, codeMessage)
    }

    override fun onAdSourceInfo(
        code: String,
        message: String,
        pricePoints: Double,
        adType: Int
    ) {
        adInstance.notifyPriceEvent(code, message, pricePoints, adType)
    }

    override fun onPriceLoaded(priceValue: Double) {
        adInstance.reportBidPrice(priceValue)
    }

    override fun onRewardVerified(
        event: Boolean,
        rewardName: String,
        amount: Int,
        errorMessage: String
    ) {
        // Only the boolean is forwarded, so rewardName, amount and errorMessage are dropped. A
        // null listener means nothing happens.
        adInstance.listener?.onVerified(event)
    }

    override fun onRewardFailed(
        event: Boolean,
        errorCode: String,
        type: Int,
        errorMessage: String
    ) {
        adInstance.listener?.onFailed(event)
    }
}
