/*
 * Reacts to callbacks from one ad instance on behalf of an AdPlacementLoader. Failed and
 * successful loads put the instance into the loader's repository unless its unit id is already
 * known. Load results are reported on an IO coroutine, and a successful load also starts a
 * main-thread success step and an IO price selection. Ready and shown callbacks can trigger
 * dispatchLoad(true) on the loader's params, and the remaining callbacks are empty.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * items and adInfo are kept only to be passed unchanged to loadAndReport when a load result
 * arrives.
 */
internal class AdEventHandler(
    private val manager: AdPlacementLoader<*>,
    private val items: MutableList<OMAdInfoInner>,
    private val adInfo: OMAdInfoInner,
) : AdInstanceEventListener {
    override fun onRevenue(value: Double) {}

    override fun onPriceUpdate(price: Double, price2: Int) {}

    override fun onStatus(status: Int) {}

    override fun onStatusChanged(code: Int) {}

    override fun onAdIdChanged(adId: String) {}

    override fun onBidResult(price: Double, disabled: String) {}

    override fun onPlacementLoaded(placementId: String) {}

    override fun onFlagChanged(flag: Boolean) {}

    override fun onAdReady(inner: OMAdInfoInner?) {
        // The local name items shadows the constructor field and refers to the loader's params,
        // not the item list.
        val items = this@AdEventHandler.manager.params
        // All four conditions must hold (bidding, ready, format 20, rank 4); otherwise the
        // callback does nothing.
        if (items.isBidding && items.ready && inner != null && inner.format == 20 && inner.rank == 4) {
            // dispatchLoad runs on the main dispatcher whichever thread delivered the callback.
            GlobalScope.launch(Dispatchers.Main) { manager.params.dispatchLoad(true) }
        }
    }

    override fun onAdEvent(first: String, second: String) {}

    override fun onStateChanged(flag: Boolean) {}

    override fun onPlacementChanged(id: String) {}

    override fun onAdShown(inner: OMAdInfoInner?) {
        val items = this@AdEventHandler.manager.params
        // Same check and main-thread dispatch as onAdReady.
        if (items.isBidding && items.ready && inner != null && inner.format == 20 && inner.rank == 4) {
            GlobalScope.launch(Dispatchers.Main) { manager.params.dispatchLoad(true) }
        }
    }

    override fun onLoadFailed(ad: BaseAdInstance) {
        val unitId = ad.adInfo.unitId
        // An instance is queued only when the loader doesn't already track its unit id.
        if (!this.manager.containsAdId(unitId)) {
            this.manager.repository.enqueueAd(this.manager.placementId, ad)
        }
    }

    override fun onLoadResult(
        ad: BaseAdInstance,
        inner: OMAdInfoInner,
        code: Int,
        message: String?,
    ) {
        // Reporting runs on an IO coroutine, and a null message is passed as an empty string.
        GlobalScope.launch(Dispatchers.IO) {
            this@AdEventHandler.manager.loadAndReport(
                ad, this@AdEventHandler.items, this@AdEventHandler.adInfo, code, message ?: ""
            )
        }
    }

    override fun onAdClosed(ad: BaseAdInstance, inner: OMAdInfoInner) {}

    override fun onLoadSuccess(ad: BaseAdInstance, inner: OMAdInfoInner) {
        val loader = this.manager
        try {
            val unitId = ad.adInfo.unitId
            if (!loader.containsAdId(unitId)) {
                loader.repository.enqueueAd(loader.placementId, ad)
            }
            GlobalScope.launch(Dispatchers.Main) { LoadSuccessCoroutine(loader, ad).invokeSuspend() }
            // pendingLoad is set on the calling thread after the main-thread step is scheduled and
            // before price selection is scheduled; neither launched coroutine is guaranteed to
            // have started yet.
            loader.params.pendingLoad = true
            GlobalScope.launch(Dispatchers.IO) { BestPriceSelector(loader, ad).run() }
        } catch (th: Throwable) {
            th.printStackTrace()
            // On any throw here the loader's latch is released; coroutines already launched keep
            // running.
            loader.releaseLatch()
        }
    }
}
