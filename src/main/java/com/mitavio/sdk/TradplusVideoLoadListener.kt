package com.mitavio.sdk

/**
 * Forwards the events of a TradPlus media video ([MediaVideoAdapter]) to its [TradplusVideoAd],
 * like [AdListenerAdapter] does for the other instances. Format 22 keeps its video after close,
 * so nothing is torn down here (see [TradplusVideoAd.isExpired]).
 */
class TradplusVideoLoadListener(private val adInstance: TradplusVideoAd) : AdEventListener {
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
    }

    override fun onAdAction() {
        adInstance.onAdShow()
    }

    override fun onCodeChanged(code: Int) {
        adInstance.postStateChange(code)
    }

    override fun onNetworkError(errorType: Int, descError: String, errorMessage: String) {
        adInstance.notifyCode(descError, errorType, errorMessage)
    }

    override fun onPriceUpdate(priceValue: Double, sourceId: Int) {
        adInstance.notifyBid(priceValue, sourceId)
    }

    override fun onRevenue(revenue: Double) {
        adInstance.notifyCost(revenue)
    }

    override fun onPriceLoaded(priceValue: Double) {
        adInstance.reportBidPrice(priceValue)
    }

    override fun onAdErrorCode(code: Int, codeMessage: String) {
        adInstance.onShowFailed(code, codeMessage)
    }
}
