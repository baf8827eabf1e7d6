/*
 * Wraps a TradPlus TPBanner as a BannerAdapter2. loadAd builds a 320x50 banner, optionally seeds
 * it with a default config read from assets off the main thread, and registers
 * TradPlusBannerListener to turn banner events into adapter callbacks. showAd moves the banner
 * into the given container on the main thread. The adapter registered under id 22 holds a
 * placements collection that this class and its listener share. removeFromCache takes this ad unit
 * out of it when the banner is not ready, on reset, on impression and on show failure.
 */
package com.mitavio.sdk

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import com.mitavio.sdk.api.OMAdSdk
import com.tradplus.ads.open.banner.TPBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TradPlusBannerAd : BannerAdapter2 {

    /**
     * Height in dp, set together with the custom height parameter in loadBanner; showAd converts
     * it to pixels.
     */
    var bannerHeight = 0f
    var bannerView: TPBanner? = null
    var adUnitId: String? = null
    var requestId: String? = null
    /**
     * Set by the listener when a load succeeds and read again at impression to build the price
     * callback; it stays 0.0 until then.
     */
    var ecpm = 0.0

    constructor(listener: AdEventListener?) : super(listener)

    override fun loadAd(
        adUnitId: String,
        isAutoRequest: Boolean,
        extraInfo: HashMap<String, Any>
    ) {
        // Without an app context the load returns quietly and no callback is fired.
        val context = OMAdSdk.getAppContext() ?: return
        if (AdEcpmUtils.isAssetUnused(adUnitId)){
            // Read the default config off the main thread, then load on the main thread
            GlobalScope.launch {
                val assetText = AdEcpmUtils.readAssetFile(context, adUnitId)
                withContext(Dispatchers.Main){
                    loadBanner(adUnitId, extraInfo ,assetText)
                }
            }
            // Returning here keeps the synchronous path below from starting a second load while
            // the asset is still being read.
            return
        }
        loadBanner(adUnitId, extraInfo)
    }

    fun loadBanner(adUnitId: String, extraInfo: HashMap<String, Any>, assetText: String? = null) {
        TradPlusAdapter.SegmentHelper.applyNoMeta(adUnitId)
        this.adUnitId = adUnitId
        // A missing request_id becomes an empty string, not null.
        this.requestId = extraInfo["request_id"]?.toString() ?: ""
        OMAdSdk.getAppContext()?.let { context ->
            bannerView = TPBanner(context)
            assetText?.let{ text ->
                if (text.isNotBlank()) bannerView?.setDefaultConfig(adUnitId, text)
            }
            val customParams = hashMapOf<String, Any>(
                "width"  to 320,
                "height" to 50
            )
            // Must match the height custom parameter. For example, at a screen density of 2.0,
            // showAd sizes the container slot at 50 dp, which is 100 px.
            bannerHeight = 50f
            bannerView?.setCustomParams(customParams)
            bannerView?.setAutoLoadCallback(true)
            bannerView?.setAdListener(TradPlusBannerListener(adUnitId, this))
            bannerView?.setAllAdLoadListener(NoOpBiddingListener())
            // Taking the unit out of the shared placements keeps the listener's onAdLoaded from
            // rejecting this load as a duplicate.
            if (bannerView?.isReady == false) {
                removeFromCache()
            }
            // Auto-show is turned off, so the banner appears only when showAd attaches it.
            bannerView?.closeAutoShow()
            bannerView?.loadAd(adUnitId)
            return
        }
        // Reached only when the app context is null.
        callbackLoadFailed(-10008, "ERROR_LOAD_NULL")
    }

    override fun destroyAd() {
        bannerView?.setAdListener(null)
        // The listener is detached first, so no callbacks reach this adapter while the banner is
        // being destroyed.
        bannerView?.onDestroy()
        bannerView = null
    }

    override fun isNotReady(): Boolean {
        if (bannerView?.isReady == false) {
            removeFromCache()
        }
        // A null banner counts as not ready, so this returns true.
        return bannerView?.isReady != true
    }

    override fun resetState() {
        removeFromCache()
    }

    /**
     * Returns true as soon as a banner exists; the attach itself happens later on the main thread,
     * so true does not confirm the banner is shown.
     */
    override fun showAd(activity: Activity, container: ViewGroup): Boolean {
        if (bannerView != null) {
            GlobalScope.launch(Dispatchers.Main) {
                // The field is read again inside the coroutine because destroyAd may have cleared
                // it before this runs.
                val bannerView = bannerView ?: return@launch
                val oldMV = bannerView?.parent
                if (oldMV is ViewGroup) {
                    // A View can have only one parent, and addView throws if the banner is still
                    // attached elsewhere.
                    oldMV.removeView(bannerView)
                }
                bannerView?.showAd()
                container.addView(
                    bannerView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            bannerHeight,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    ))
            } // end of launch
            return true
        }
        return false
    }

    /**
     * If no adapter is registered under 22, or it is not a TradPlusAdapter, this does nothing.
     */
    fun removeFromCache() {
        (AdapterRegistry.INSTANCE.getAdapter(22) as? TradPlusAdapter)?.placements?.remove(adUnitId)
    }
}
