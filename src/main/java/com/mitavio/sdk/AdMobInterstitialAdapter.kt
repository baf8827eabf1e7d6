/*
 * Adapts AdMob interstitial ads to the SDK's interstitial adapter contract. loadAd reads an
 * optional price from the extras, then starts the load on the main thread with an
 * InterstitialLoadCallback. That callback stores the loaded ad in this adapter and reports its
 * price. showAd attaches the paid-event and full-screen callbacks to the stored ad just before
 * showing it. The interstitialAd field is the shared state: only a successful load sets it, and
 * destroyAd clears it, which makes isNotReady return true.
 */
package com.mitavio.sdk

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.mitavio.sdk.api.OMAdSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdMobInterstitialAdapter(listener: AdEventListener) : AbstractInterstitialAdapter(listener) {

    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var adUnitId: String = ""
    @JvmField var adSourceId: String = ""
    /**
     * Stays -1.0 unless the extras carry a price that parses; the callbacks test price > 1e-09, so
     * the default counts as no price.
     */
    @JvmField var price: Double = -1.0
    private var priceText: String = ""
    @JvmField var ecpm: Double = -1.0
    private var requestId: String = ""

    override fun loadAd(adUnitId: String, extras: HashMap<String, Any>) {
        this.adUnitId = adUnitId
        extras["placement_id"]?.toString()
        try {
            // The extras value is divided by 100, so the text "250" gives a price of 2.5; text
            // that does not parse throws, is caught below, and leaves price unchanged.
            priceText = extras["dpBoKzy2"].toString()
            if (priceText.isNotEmpty()) {
                price = priceText.toDouble() / 100.0
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        // Only a String value is kept; any other type or a missing key leaves the request id
        // empty.
        requestId =
            if (extras["request_id"] is String) extras["request_id"] as String else ""
        val context = OMAdSdk.getAppContext()
        // Without an app context the load fails at once and nothing is launched.
        if (context == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }
        // The load runs on the main thread; an exception while building the request or starting
        // the load is reported as a load failure instead of propagating.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val adRequest = AdRequestFactory.createInterstitialRequest(priceText)
                InterstitialAd.load(
                    context, adUnitId, adRequest,
                    InterstitialLoadCallback(this@AdMobInterstitialAdapter, adUnitId)
                )
            } catch (throwable: Throwable) {
                onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
            }
        }
    }


    override fun showAd(activity: Activity): Boolean {
        // Both callbacks are attached before show so that events raised by showing reach this
        // adapter; the return inside apply exits showAd with true, so false means no ad is loaded.
        interstitialAd?.apply {
            onPaidEventListener = FullScreenPaidListener(this@AdMobInterstitialAdapter, 1)
            fullScreenContentCallback = InterstitialFullScreenCallback(this@AdMobInterstitialAdapter)
            show(activity)
            return true
        }
        return false
    }

    override fun destroyAd() {
        interstitialAd = null
    }

    override fun isNotReady(): Boolean = interstitialAd == null

    override fun resetState() {}

    private class InterstitialLoadCallback(
        private val adapter: AdMobInterstitialAdapter,
        private val adUnitId: String
    ) : InterstitialAdLoadCallback() {

        /**
         * A priced request that fails to fill is still recorded as a bid before the failure is
         * forwarded.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            val bidPrice = adapter.price
            if (bidPrice > 1e-09) {
                PriceManager.addBid(bidPrice, adUnitId)
            }
            adapter.onLoadFailed(loadAdError.code, loadAdError.message)
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            with(adapter) {
                this.interstitialAd = interstitialAd
                adSourceId = interstitialAd.responseInfo?.loadedAdapterResponseInfo?.adSourceId ?: ""
                val cachedPrice = EcpmCache.getEcpm(this@InterstitialLoadCallback.adUnitId)
                // With a positive request price, the win is recorded and the larger of that price
                // and the cached eCPM is reported; for example, price 2.5 with cached 3.0 reports
                // 3.0. Without a positive request price, only a positive cached value is reported.
                if (price > 1e-09) {
                    PriceManager.addWin(price, this@InterstitialLoadCallback.adUnitId)
                    ecpm = PriceRounder.roundFloorPrice(price)
                    if (price > cachedPrice) {
                        reportPrice(price)
                    } else {
                        reportPrice(cachedPrice)
                    }
                } else if (cachedPrice > 1e-09) {
                    reportPrice(cachedPrice)
                }
                // The network code and success are signalled after the price report, then the
                // loaded ad is handed on with the request id kept from loadAd.
                onCodeChanged(AdRequestFactory.resolveNetworkId(adSourceId))
                onLoadSuccess()
                CoroutineLauncher.launch(
                    interstitialAd,
                    AdRequestFactory.resolveNetworkId(adSourceId),
                    AdType.TYPE_INTER,
                    requestId
                )
            }
        }
    }

    /**
     * Forwards full-screen events to the adapter; the showed event is ignored, so impressions come
     * only from onAdImpression.
     */
    private class InterstitialFullScreenCallback(
        private val adapter: AdMobInterstitialAdapter
    ) : FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            adapter.onAdDismissed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            adapter.onShowFailed(adError.code, adError.message)
        }

        override fun onAdShowedFullScreenContent() {}

        override fun onAdImpression() {
            adapter.onAdImpression()
        }

        override fun onAdClicked() {
            adapter.onAdClicked()
        }
    }

}
