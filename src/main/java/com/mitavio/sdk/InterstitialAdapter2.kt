/*
 * Adapts a TradPlus interstitial to the SDK's interstitial adapter contract. loadAd may first read
 * an asset file on a background coroutine, and then, on the main thread, loadInternal creates the
 * TPInterstitial once. After creating it, loadInternal uses reflection to swap its manager's
 * internal load listener for an AdListenerForwarder and attaches custom params, default config and
 * listeners before calling loadAd. Whenever the ad is found not ready, its placement id is removed
 * from the TradPlus adapter's placements in the registry. destroyAd detaches the listener and
 * drops the instance, so the next load builds a new one.
 */
package com.mitavio.sdk

import android.app.Activity
import com.mitavio.sdk.api.OMAdSdk
import com.tradplus.ads.core.track.LoadAdListener
import com.tradplus.ads.mgr.interstitial.InterstitialMgr
import com.tradplus.ads.open.interstitial.TPInterstitial
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterstitialAdapter2(listener: AdEventListener) : AbstractInterstitialAdapter(listener) {
    /**
     * Created lazily on the first load and reused until destroyAd.
     */
    private var interstitial: TPInterstitial? = null
    /**
     * Set on each loadInternal and used as the key removed from the TradPlus adapter's placements.
     */
    var placementId: String? = null
    var requestId: String? = null
    var price: Double = 0.toDouble()

    override fun loadAd(second: String, event: HashMap<String, Any?>) {
        // Without an app context the call returns silently and reports no failure.
        val context = OMAdSdk.getAppContext() ?: return
        // Only then is the asset file read, on GlobalScope's default dispatcher, with loading
        // resumed on Main using its contents.
        if (AdEcpmUtils.isAssetUnused(second)) {
            GlobalScope.launch {
                val assetFile = AdEcpmUtils.readAssetFile(context, second)
                withContext(Dispatchers.Main) {
                    loadInternal(second, event, assetFile)
                }
            }
        } else {
            loadInternal(second, event, null)
        }
    }

    override fun showAd(activity: Activity): Boolean {
        // showAd is called only on a ready ad; false tells the caller nothing was shown.
        if (interstitial != null && interstitial?.isReady == true) {
            interstitial?.showAd(activity, null)
            return true
        }
        return false
    }

    override fun destroyAd() {
        // The listener is cleared before destroy, and nulling the field makes the next load create
        // a fresh TPInterstitial.
        interstitial?.setAdListener(null)
        interstitial?.onDestroy()
        interstitial = null
    }

    override fun isNotReady(): Boolean {
        // A not-ready ad also drops its cache entry as a side effect; a null instance counts as
        // not ready.
        if (interstitial != null && !interstitial?.isReady!!) {
            removeFromCache()
        }
        return interstitial == null || !interstitial?.isReady!!
    }

    override fun resetState() {
        removeFromCache()
    }

    fun loadInternal(
        second: String,
        event: HashMap<String, Any?>,
        assetFile: String?
    ) {
        TradPlusAdapter.SegmentHelper.applyNoMeta(second)
        placementId = second
        // A missing or non-string request id becomes an empty string.
        requestId = event["request_id"] as? String ?: ""
        val hasPlacementId = event["placement_id"] is String
        val appContext = OMAdSdk.getAppContext()
        if (appContext != null) {
            if (interstitial == null) {
                interstitial = TPInterstitial(appContext, second)
                // Wrap the SDK's internal load listener so load events can be intercepted.
                try {
                    // Reads private field b of TPInterstitial as its InterstitialMgr; if the read
                    // fails, null makes the cast below throw, which the outer catch logs.
                    val bField = try {
                        val b = TPInterstitial::class.java.getDeclaredField("b").apply { isAccessible = true }
                        b[interstitial!!]
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        null
                    }
                    val f = bField as InterstitialMgr
                    val bField2 = f::class.java.getDeclaredField("n").apply {
                        isAccessible = true
                    }
                    // Field n holds the manager's current LoadAdListener and h its ad source id;
                    // both go into the AdListenerForwarder that replaces n.
                    val addForthLoadAdListener = bField2[f] as LoadAdListener
                    val bField3 = f::class.java.getDeclaredField("h").apply {
                        isAccessible = true
                    }
                    val adSourceId = bField3[f] as String
                    bField2[f] = AdListenerForwarder(f, adSourceId, addForthLoadAdListener)
                } catch (e: Throwable) {
                    // A reflection failure is only logged, and the ad loads with its original
                    // listener.
                    e.printStackTrace()
                }
                interstitial!!.setCustomParams(event)
                // A null or blank asset file leaves the default config untouched.
                assetFile?.takeIf { it.isNotBlank() }?.let { interstitial?.setDefaultConfig(it) }
                if (interstitial != null && !interstitial?.isReady!!) {
                    removeFromCache()
                }
                interstitial?.setAutoLoadCallback(true)
                // Listeners are attached after params and config, so they are in place before
                // loadAd below.
                interstitial?.setAdListener(TradPlusInterstitialListener(second, this))
                interstitial?.setAllAdLoadListener(AllAdLoadAdapter(second, this))
            } else if (!interstitial?.isReady!!) {
                removeFromCache()
            }
            if (interstitial != null) {
                interstitial!!.loadAd()
                return
            }
        }
        // Reached when no app context is available.
        notifyLoadFailed(-10008, "ERROR_LOAD_NULL")
    }

    fun removeFromCache() {
        // The removal happens only if registry entry 22 is a TradPlusAdapter; a null placementId
        // is passed to remove as it is.
        val adapter = AdapterRegistry.INSTANCE.getAdapter(22)
        if (adapter is TradPlusAdapter) {
            adapter.placements.remove(this.placementId)
        }
    }
}
