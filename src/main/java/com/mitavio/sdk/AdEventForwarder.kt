/*
 * Passes each event of a native network adapter straight to one AdTaskRouter. The entry methods
 * overridden here skip AdEventListener's default fan-out, so the router gets one call per event. A
 * close also releases the adapter on the main thread, except for format 22.
 */
package com.mitavio.sdk

import kotlinx.coroutines.launch

/**
 * Forwards each event of a native network adapter to its AdTaskRouter instance; a close releases
 * the adapter on the main thread (format 22 keeps it), as for the other formats.
 */
class AdEventForwarder(private val target: AdTaskRouter) : AdEventListener {
    override fun onError(code: Int, message: String) = target.onLoadFailed(code, message)

    override fun onShow() = target.onLoadSuccess()

    override fun onCode(networkId: Int) = target.updateAdnId(networkId)

    override fun onAdClicked() = target.onAdClick()

    /**
     * The teardown is posted to Dispatchers.Main, so target.onAdClose() runs first on the calling
     * thread and the handler is destroyed later; format 22 keeps its handler and showListener.
     */
    override fun onAdClosed() {
        target.onAdClose()
        if (target.adInfo.format != 22) {
            kotlinx.coroutines.GlobalScope.launchMain {
                target.handler?.destroy()
                target.handler = null
                target.showListener = null
            }
        }
    }

    override fun onAdShown() {
        target.onAdShow()
        val format = target.adInfo.format
        // Only formats 11 and 6 report the price held in adInfo when the impression happens.
        if (format == 11 || format == 6) target.onPriceUpdate(target.adInfo.price)
    }

    override fun onStateChange(state: Int) = target.postStateChange(state)

    /**
     * notifyCode takes network before code, so the arguments are reordered.
     */
    override fun onNetworkCode(code: Int, network: String, placementId: String) =
        target.notifyCode(network, code, placementId)

    override fun onDetail(code: Int, first: String, second: String) = target.notifyDetail(code, first, second)

    override fun onAdInfo(info: EcpmInfo) = target.onLoadResult(info)

    override fun onMessage(message: String) = target.notifyMessage(message)

    override fun onPriceAndRank(price: Double, status: Int) = target.notifyBid(price, status)

    override fun onAdStatusChanged(state: Int) = target.notifyProgress(state)

    override fun onRevenue(cost: Double) = target.notifyCost(cost)

    override fun onCustomEvent(event: String) = target.notifyCustomEvent(event)

    /**
     * notifyInfo takes code before message, the reverse of onInfo.
     */
    override fun onInfo(message: String, code: Int, extra: String) = target.notifyInfo(code, message, extra)

    override fun onFailure(code: Int, message: String) = target.onShowFailed(code, message)

    override fun onPriceEvent(type: String, name: String, price: Double, value: Int) =
        target.notifyPriceEvent(type, name, price, value)

    override fun onPrice(price: Double) = target.reportBidPrice(price)
}

/**
 * The cast to CoroutineScope lets launch be called on GlobalScope; the job runs block on the main
 * dispatcher and is not kept.
 */
private fun kotlinx.coroutines.GlobalScope.launchMain(block: suspend () -> Unit) {
    (this as kotlinx.coroutines.CoroutineScope).launch(kotlinx.coroutines.Dispatchers.Main) { block() }
}
