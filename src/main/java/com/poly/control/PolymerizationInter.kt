/*
 * Keeps one OMInterstitial per ad unit id, creates it on the first load for that id, and reuses it
 * for every later load of the same id. Price, readiness, platform and show lookups all pick the
 * entry whose loaded adInfo has the highest price, with a missing adInfo counting as -1.0. Until
 * loadAds has run the map is empty, so getPrice returns -1.0, isReady returns false and show calls
 * callBack.onShowStart at once. show passes the chosen ad to InterstitialAdManager.showAd and
 * turns its events into SimpleAdShowCallBack calls, mapping adInfo.state through
 * Polymerization.platformOf.
 */
package com.poly.control

import android.app.Activity
import com.mitavio.sdk.InterstitialAdManager
import com.mitavio.sdk.InterstitialLoaderFactory
import com.mitavio.sdk.Registries
import com.mitavio.sdk.api.ad.OMInterstitial
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdShowListener
import poly.ad.IPolyImpl
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import poly.ad.params.IAdShowParams

internal class PolymerizationInter : IPolyImpl, OMAdLoadListener{
    private var ads = hashMapOf<String, OMInterstitial>()

    override fun loadAds(adUnit: Array<String>, isVideo: Boolean) {
        // Only the first id is used, and first() throws NoSuchElementException on an empty array.
        val adUnitId = adUnit.first()
        if (ads[adUnitId] == null){
            ads[adUnitId] = OMInterstitial(
                InterstitialAdManager(
                adUnitId,
                InterstitialLoaderFactory.DEFAULT,
                Registries.interstitialAdapterRegistry)
            )
        }
        // This class is the load listener, so load results come back through the OMAdLoadListener
        // overrides below.
        ads[adUnitId]?.loadAd(isVideo, this)
    }

    override fun clearAds(placement: String) {
        ads.entries.firstOrNull()?.value?.show(placement)
    }

    override fun getPrice(unitId: String?): Double {
        if (ads.isEmpty()) return -1.0
        return if (unitId == null){
            // With no id, every unit competes: prices 0.5 and an unloaded unit give 0.5, and all
            // unloaded give -1.0.
            ads.values.maxOf { it.adInfo?.price ?: -1.0 }
        }else{
            // No loaded unit under this id means no price, as for an empty map
            ads.filterKeys { it == unitId }.values.maxOfOrNull { it.adInfo?.price ?: -1.0 } ?: -1.0
        }

    }

    override fun isAvailable(): Boolean {
        if (ads.isEmpty()) return false
        return ads.filter {
            it.value.destroy()
            return@filter true
        }.isNotEmpty()
    }

    override fun isReady(): Boolean {
        if (ads.isEmpty()) return false
        // Ready means at least one unit has adInfo, whatever its price.
        return ads.filter { it.value.adInfo != null }.isNotEmpty()
    }

    override fun findPlatform(unitId: String?): Platform? {
        // If the highest-priced entry has no adInfo, or nothing matches the id, the result is null
        // rather than a platform.
        return ads.filter { unitId == null || it.key == unitId }
            .maxByOrNull { it.value.adInfo?.price ?: return@maxByOrNull -1.0 }
            ?.value
            ?.adInfo
            ?.state
            ?.let { Polymerization.platformOf(it) }
    }

    override fun onAdLoadFailed(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
        if (status == OMStatus.OM_SUCCESS){
        }else{
        }

    }

    override fun onAdLoaded() {
    }

    override fun onAdLoadStatusChanged(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
        if (status == OMStatus.OM_SUCCESS){
        }else{
        }
    }



    override fun show(
        activity: Activity,
        placement: String,
        unitId: String?,
        callBack: SimpleAdShowCallBack,
        show: IAdShowParams?,
        isMute: Boolean,
        adType: ADType
    ) {
        // With no id the highest-priced unit overall is chosen, otherwise the highest-priced one
        // under that id, with -1.0 for units that have no adInfo.
        val ad = if (unitId == null){
            ads.entries.maxByOrNull { it.value.adInfo?.price ?: -1.0 }
        }else{
            "INTER 显示指定广告位:".plus(unitId)
            ads.filter { it.key == unitId }.entries.maxByOrNull { it.value.adInfo?.price ?: -1.0 }
        }

        val value = ad?.value
        // A missing entry or missing adInfo ends the call here, and showAd is never reached.
        if (value == null || value.adInfo == null) {
            callBack.onShowStart()
            return
        }
        if (!isMute){
            value.show(placement)
        }
        (value.worker as InterstitialAdManager).showAd(
            activity,
            placement,
            Polymerization.toOMSceneType(adType),
            object :
                OMAdShowListener {

                override fun onAdShowFailed(info: OMAdInfo?, error: OMAdError?) {
                    callBack.onShowStart()

                }

                override fun onAdShowed() {
                }

                override fun onAdOpened(info: OMAdInfo?) {
                    // A null info maps state 0 through platformOf.
                    val platform = Polymerization.platformOf(info?.state ?: 0)
                    callBack.onPlatformReady(platform)
                }

                override fun onAdClicked(info: OMAdInfo?) {}

                override fun onAdRevenueReceived(revenue: Double, info: OMAdInfo?) {
                    // The last argument is true unless the ad came from the default platform, and
                    // a missing unitId is sent as an empty string.
                    callBack.onShown(
                        Polymerization.platformOf(info?.state ?: 0),
                        info?.unitId ?: "",
                        revenue,
                        !Polymerization.isDefaultPlatform(info)
                    )
                }

                override fun onAdClose() {
                    // Closing always reports false to the callback.
                    callBack.onClose(false)
                }
            })
    }
}
