/*
 * Keeps one OMBanner per position id, loads them, and shows the highest-priced one inside the view
 * carried by BannerParams. loadAds creates a banner for the first unit id on first use and loads
 * it with this object as load listener, whose load callbacks do nothing. show picks a banner by
 * price, clears and styles the host view, then hands the view to the banner's BannerAdapter3
 * worker. A render listener turns the worker's events into SimpleAdShowCallBack calls, and
 * onAdReady runs show again with showHide true. Price and platform lookups read the stored
 * banners' adInfo, with a missing price counted as -1.0.
 */
package com.poly.control

import android.app.Activity
import androidx.core.content.ContextCompat
import com.mitavio.sdk.api.ad.OMBanner
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdRenderShowListener
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.mitavio.sdk.BannerAdapter3
import com.mitavio.sdk.InterstitialFactory
import com.mitavio.sdk.Registries
import com.poly.control.Polymerization.isDefaultPlatform
import com.poly.control.Polymerization.platformOf
import com.poly.control.Polymerization.toOMSceneType
import poly.ad.IPolyImpl
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import poly.ad.params.BannerParams
import poly.ad.params.IAdShowParams

class PolymerizationBanner : IPolyImpl, OMAdLoadListener {
    /**
     * Keyed by position id; entries are added only in loadAds.
     */
    private var banners = HashMap<String, OMBanner>()

    override fun isAvailable(): Boolean {
        if (banners.isEmpty()) return false
        return banners.entries.filter {
            it.value.also { it.destroy() } != null
        }.isNotEmpty()
    }

    /**
     * Gives the highest price among all stored banners: prices 0.5 and none give 0.5, and no
     * banners give -1.0.
     */
    override fun getPrice(placementId: String?): Double {
        if (banners.isEmpty()) return -1.0
        return banners.values.maxOf { it.adInfo?.price ?: -1.0 }
    }

    /**
     * A null placementId matches every banner. The highest-priced match has its adInfo.state
     * mapped through platformOf, so state 4 gives Admob. No match, or no state, gives null.
     */
    override fun findPlatform(placementId: String?): Platform? {
        return banners.entries.filter { it.key == placementId || placementId == null }
            .maxByOrNull { it.value.adInfo?.price ?: -1.0 }?.value?.adInfo?.state?.let {
                platformOf(it)
            }
    }

    override fun onAdLoadFailed(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
    }

    override fun onAdLoadStatusChanged(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
    }

    override fun onAdLoaded() {
    }

    override fun loadAds(unitIds: Array<String>, init: Boolean) {
        // Only the first unit id is used. Polymerization.updateUnitIds returns early on an empty
        // array, so first() does not throw from that path.
        val posId = unitIds.first()
        if (banners[posId] == null) {
            banners[posId] =
                OMBanner(BannerAdapter3(posId, InterstitialFactory.DEFAULT, Registries.bannerRegistry))
        }
        banners[posId]?.loadAd(init, this@PolymerizationBanner)
        unitIds.toString()
    }

    override fun clearAds(placementId: String) {
        banners.firstNotNullOfOrNull {
            it.value.show(placementId)
        }
    }

    /**
     * Ready once at least one stored banner has adInfo.
     */
    override fun isReady(): Boolean {
        if (banners.isEmpty()) return false

        return banners.filter {
            it.value.adInfo != null
        }.entries.isNotEmpty()
    }

    override fun show(
        activity: Activity,
        placementId: String,
        extra: String?,
        callback: SimpleAdShowCallBack,
        params: IAdShowParams?,
        showHide: Boolean,
        showType: ADType
    ) {

        // The banner is chosen by price alone. With no banner or no params, the caller only
        // receives onShowStart.
        val banner = banners.maxByOrNull { it.value.adInfo?.price ?: -1.0 }?.value
        if (banner == null || params == null) {
            callback.onShowStart()
            return
        }
        // A non-banner IAdShowParams makes this cast throw ClassCastException.
        params as BannerParams

        var shown = false
        // The re-entry from onAdReady passes showHide true, so the banner's show(placementId) runs
        // only on the first call.
        if (!showHide) {
            banner.show(placementId)
        }

        params.view.let {

            var bannerView = it
            // Empties the host view and gives it the mrec_bg colour and 2 dp top and bottom
            // padding before the ad is placed.
            bannerView.removeAllViewsInLayout()
            bannerView.setBackgroundColor(
                ContextCompat.getColor(
                    bannerView.context,
                    R.color.mrec_bg
                )
            )
            bannerView.setPadding(0, SizeUtils.dp2px(2F), 0, SizeUtils.dp2px(2F))

            (banner.worker as BannerAdapter3).show(
                activity, bannerView, placementId, toOMSceneType(showType),
                object : OMAdRenderShowListener {
                    override fun onAdShowed() {
                    }

                    override fun onAdShowFailed(info: OMAdInfo?, error: OMAdError?) {
                        callback.onShowStart()
                    }

                    override fun onAdOpened(info: OMAdInfo?) {
                        // A missing info or state maps to 0, which platformOf turns into UnName.
                        callback.onPlatformReady(platformOf(info?.state ?: 0))
                    }

                    // The first revenue event on this listener reports onShown and sets shown, and
                    // later ones report onRevenue. Bidding is reported unless isDefaultPlatform
                    // matches the info.
                    override fun onAdRevenueReceived(revenue: Double, info: OMAdInfo?) {
                        if (shown) {
                            callback.onRevenue(
                                platformOf(info?.state ?: 0),
                                info?.unitId ?: "",
                                revenue,
                                !isDefaultPlatform(info)
                            )
                        } else {
                            shown = true
                            callback.onShown(
                                platformOf(info?.state ?: 0),
                                info?.unitId ?: "",
                                revenue,
                                !isDefaultPlatform(info)
                            )
                        }
                    }

                    override fun onAdClicked(info: OMAdInfo?) {
                    }

                    // Calls show again with showHide true, which builds a new listener whose shown
                    // flag starts false.
                    override fun onAdReady() {
                        show(
                            activity,
                            placementId,
                            callback = callback,
                            params = params,
                            showHide = true,
                            showType = showType
                        )
                    }

                    override fun onAdClose() {
                        callback.onResult(false)
                    }

                })

        }

    }


}
