/*
 * Drives one interstitial ad instance. requestAd picks an adapter by the ad info's format and
 * starts its load. isExpired decides whether that adapter can still be used, and launchShow shows
 * it on the main thread under an expiry timer. The adapter field is shared by these steps and is
 * cleared once the instance is judged expired or not ready.
 */
package com.mitavio.sdk

import android.app.Activity
import com.mitavio.sdk.api.bean.OMAdInfoInner
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DefaultAdStrategy(adInfo: OMAdInfoInner, priceNum: Double, listener: AdInstanceEventListener?) :
    BaseAdInstance(adInfo, priceNum, listener) {
    var adapter: AbstractInterstitialAdapter? = null

    override fun requestAd(extras: HashMap<String, Any?>) {
        val placementId: String = adInfo.unitId
        var adapter: AbstractInterstitialAdapter? = null
        val adInfo: OMAdInfoInner = adInfo
        val adListener2 = InterstitialCallbackForwarder(this)
        // Formats 11 and 20, and any unlisted format, fall back to the Facebook adapter, so
        // adapter is never null at the load call below.
        when (adInfo.format) {
            26 -> adapter = PagInterstitialAdapter(adListener2)

            11,
            20,
             -> {
                adapter = FacebookInterstitialAdapter(adListener2)
            }

            6 -> {
                adapter = AtInterstitialAdapter(adListener2)
            }

            4 ->
                adapter = AdMobInterstitialAdapter(adListener2)

            22 -> adapter = InterstitialAdapter2(adListener2)
            else -> adapter = FacebookInterstitialAdapter(adListener2)
        }
        this.adapter = adapter
        adapter!!.loadAd(placementId, extras)
    }

    /**
     * Destroys the adapter, drops the show listener and returns true when the base check says
     * expired, when there is no adapter, or when the adapter has no ad. Only an unexpired instance
     * with a ready adapter returns false.
     */
    override fun isExpired(): Boolean {
        var isExpired: Boolean = super.isExpired()

        if (isExpired) {
            if (adapter != null) {
                adapter!!.resetState()
            }
        }

        var isLoad = true

        // A live adapter that still holds its ad keeps this instance usable.
        if (!isExpired && adapter != null && !adapter!!.isNotReady()) {
            isLoad = false
        }

        if (isLoad) {
            if (adapter != null) {
                adapter!!.destroyAd()
            }
            adapter = null
            this.showListener = null
        }

        return isLoad;
    }


    /**
     * Shows the loaded ad on the main thread; false when there is no adapter to show it.
     */
    fun launchShow(activity: Activity): Boolean {
        // True only means a show was scheduled; a refused show surfaces later through
        // onShowFailed.
        val current = adapter ?: return false
        GlobalScope.launch(Dispatchers.Main) { ShowAdCoroutine(this@DefaultAdStrategy, current, activity).run() }
        return true
    }

    private class ShowAdCoroutine(
        private val strategy: DefaultAdStrategy,
        private val adapter: AbstractInterstitialAdapter,
        private val activity: Activity
    ) {

        fun run() {
            // Any earlier timer is cancelled first, so only one ShowTimeoutTask is pending; it
            // runs once after retryInterval milliseconds.
            strategy.cancelExpireTimer()
            strategy.expireTimer = Timer().also { timer ->
                timer.schedule(ShowTimeoutTask(strategy), strategy.retryInterval)
            }

            val validity = adapter.showAd(activity)
            if (!validity) {
                strategy.onShowFailed(
                    -20012,
                    "ERROR_AD_SHOW_CALL"
                )
            }
        }
    }
}
