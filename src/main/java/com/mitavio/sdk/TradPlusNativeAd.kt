/*
 * Wraps a TradPlus TPNative for one placement. show() starts a load: when
 * AdEcpmUtils.isAssetUnused flags the unit, an asset config is read on a background coroutine and
 * loadInternal then runs on the main dispatcher; otherwise it loads at once. loadInternal records
 * the placement and request id, builds the TPNative with its listeners and starts loading.
 * showNativeAd renders into a given container. load() and destroy() release the native ad or
 * remove the placement from the adapter registered under id 22.
 */
package com.mitavio.sdk

import android.view.ViewGroup
import com.mitavio.sdk.api.OMAdSdk
import com.mitavio.sdk.api.nativead.NativeAdView
import com.tradplus.ads.open.nativead.TPNative
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TradPlusNativeAd(listener: AdEventListener) : AbstractAdAdapter(listener) {
    var placementId: String? = null
    var requestId: String? = null
    var ecpm: Double = 0.0
    /**
     * Null until loadInternal runs, and null again after load() releases it.
     */
    private var nativeAd: TPNative? = null

    override fun show(adUnitId: String?, extras: HashMap<String, Any?>) {
        val context = OMAdSdk.getAppContext()
        // With no app context nothing is loaded and no error is reported.
        if (context != null) {
            if (AdEcpmUtils.isAssetUnused(adUnitId)) {
                // The default config is read in the background, the ad is then loaded on the main thread
                GlobalScope.launch {
                    val readAssetFile = AdEcpmUtils.readAssetFile(context, adUnitId)
                    withContext(Dispatchers.Main) {
                        loadInternal(adUnitId, extras, readAssetFile)
                    }
                }
            } else {
                loadInternal(adUnitId, extras, null)
            }
        }
    }


    override fun showNativeAd(vg: ViewGroup?, adView: NativeAdView?): Boolean {
        if (nativeAd == null || adView == null || vg == null) {
            return false
        }
        try {
            // The ad view is first removed from any current parent so it can be placed again.
            val pVg = adView.parent as? ViewGroup
            pVg?.removeView(adView)
            nativeAd?.showAd(adView, NativeAdRenderer(vg, adView), "")
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun load() {
        if (nativeAd != null) {
            // The listener is cleared before onDestroy so the released ad's callbacks no longer
            // reach this adapter.
            nativeAd?.setAdListener(null)
            nativeAd?.onDestroy()
            nativeAd = null
        }
    }

    override fun isReady(): Boolean {
        // When an existing native ad is not ready, this placement is dropped from the TradPlus
        // adapter's placements.
        if (nativeAd != null) {
            if (!nativeAd!!.isReady()) {
                clearCache()
            }

        }
        return false
    }

    override fun destroy() {
        clearCache()
    }

    /**
     * Does nothing if the adapter under id 22 is missing or is not a TradPlusAdapter.
     */
    fun clearCache() {
        (AdapterRegistry.INSTANCE.getAdapter(22) as? TradPlusAdapter)?.placements?.remove(
            placementId
        )
    }

    private fun loadInternal(adUnitId: String?, extras: HashMap<String, Any?>, readAssetFile: String?) {
        TradPlusAdapter.SegmentHelper.applyNoMeta(adUnitId)
        placementId = adUnitId
        // A missing request_id becomes an empty string.
        requestId = extras?.get("request_id")?.toString() ?: ""
        val context = OMAdSdk.getAppContext()
        if (context != null) {
            nativeAd = TPNative(context, adUnitId)
            // Null or blank asset text, including the null passed on the direct path, leaves the
            // default config unset.
            if (!readAssetFile.isNullOrBlank()) {
                nativeAd?.setDefaultConfig(readAssetFile)
            }
            nativeAd?.setAutoLoadCallback(true)
            nativeAd?.setAdListener(NativeAdEventListener(adUnitId ?: "", this))
            nativeAd?.setAllAdLoadListener(NativeAllLoadListener())
            if (nativeAd?.isReady() == false) {
                clearCache()
            }
            // Returns right after starting the load, so the error below is reached only when there
            // is no app context.
            nativeAd?.let {
                it.loadAd()
                return
            }
        }
        onAdErrorCode(-10008, "ERROR_LOAD_NULL")
    }
}
