package com.poly.control

import android.app.Activity
import androidx.core.content.ContextCompat
import com.mitavio.sdk.api.ad.OMBanner
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdRenderShowListener
import com.mitavio.sdk.q2
import com.mitavio.sdk.r4
import com.mitavio.sdk.t4
import com.poly.control.Polymerization.isDefaultPlatform
import com.poly.control.Polymerization.platformOf
import com.poly.control.Polymerization.toOMSceneType
import com.ui.basers.util.DisplayUtil
import poly.ad.IPolyImpl
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import poly.ad.params.BannerParams
import poly.ad.params.IAdShowParams

class PolymerizationBanner : IPolyImpl, OMAdLoadListener {
    /**
     * One OMBanner per placement, keyed by the first id given to loadAds.
     */
    private var banners = HashMap<String, OMBanner>()

    override fun isAvailable(): Boolean {
        if (banners.isEmpty()) return false
        return banners.entries.filter {
            it.value.also { it.a() } != null
        }.isNotEmpty()
    }

    override fun getPrice(placementId: String): Double {
        if (banners.isEmpty()) return -1.0
        // Highest price across all banners, whatever placementId is. A banner with no b() counts
        // as -1.0.
        return banners.values.maxOf { it.b()?.b ?: -1.0 }
    }

    override fun findPlatform(placementId: String?): Platform? {
        // A null placementId matches every banner. The best-priced match's platform id goes
        // through platformOf.
        return banners.entries.filter { it.key == placementId || placementId == null }
            .maxByOrNull { it.value.b()?.b ?: -1.0 }?.value?.b()?.d?.let {
                platformOf(it)
            }
    }

    override fun d(status: OMStatus, info: OMAdInfo?, error: OMAdError?) {
    }

    override fun h(status: OMStatus, info: OMAdInfo?, error: OMAdError?) {
    }

    override fun g() {
    }

    override fun loadAds(unitIds: Array<String>, init: Boolean) {
        // Only the first id is used. first() throws on an empty array, which updateUnitIds filters
        // out.
        val posId = unitIds.first()
        // An existing banner is reused, so repeated loads call c on the same instance.
        if (banners[posId] == null) {
            banners[posId] =
                OMBanner(r4(posId, t4.c, q2.a))
        }
        banners[posId]?.c(init, this@PolymerizationBanner)
        unitIds.toString()
    }

    override fun clearAds(placementId: String) {
        banners.firstNotNullOf {
            it.value.d(placementId)
        }
    }

    override fun isReady(): Boolean {
        if (banners.isEmpty()) return false

        return banners.filter {
            it.value.b() != null
        }.entries.isNotEmpty()
    }

    override fun show(
        activity: Activity,
        placementId: String?,
        extra: String?,
        callback: SimpleAdShowCallBack,
        params: IAdShowParams?,
        showHide: Boolean,
        showType: ADType
    ) {

        // Picks the highest-priced banner across all placements, not the one named by placementId.
        val banner = banners.maxByOrNull { it.value.b()?.b ?: -1.0 }?.value
        // Even with nothing to show, the caller still gets onShowStart.
        if (banner == null || params == null) {
            callback.onShowStart()
            return
        }
        // Throws ClassCastException unless params is BannerParams.
        params as BannerParams

        // Lets the listener tell the first revenue event from later ones.
        var shown = false
        // A fresh show clears the placement first. The re-show from a() passes showHide true to
        // skip this.
        if (!showHide) {
            banner.d(placementId)
        }

        params.view.let {

            var bannerView = it
            // Drops views from an earlier show before rendering into the same container.
            bannerView.removeAllViewsInLayout()
            bannerView.setBackgroundColor(
                ContextCompat.getColor(
                    bannerView.context,
                    R.color.mrec_bg
                )
            )
            // Adds 2 dp of padding above and below the banner.
            bannerView.setPadding(0, DisplayUtil.a(2F), 0, DisplayUtil.a(2F))

            (banner.a as r4).d(
                activity, bannerView, placementId, toOMSceneType(showType),
                object : OMAdRenderShowListener {
                    override fun b() {
                    }

                    override fun e(info: OMAdInfo?, error: OMAdError?) {
                        callback.onShowStart()
                    }

                    override fun f(info: OMAdInfo?) {
                        callback.onPlatformReady(platformOf(info?.d ?: 0))
                    }

                    override fun c(revenue: Double, info: OMAdInfo?) {
                        // The first revenue event reports onShown, later ones onRevenue. The last
                        // flag is true unless the ad came from id 4.
                        if (shown) {
                            callback.onRevenue(
                                platformOf(info?.d ?: 0),
                                info?.a ?: "",
                                revenue,
                                !isDefaultPlatform(info)
                            )
                        } else {
                            shown = true
                            callback.onShown(
                                platformOf(info?.d ?: 0),
                                info?.a ?: "",
                                revenue,
                                !isDefaultPlatform(info)
                            )
                        }
                    }

                    override fun d(info: OMAdInfo?) {
                    }

                    override fun a() {
                        // Renders again into the same view without clearing the placement.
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
