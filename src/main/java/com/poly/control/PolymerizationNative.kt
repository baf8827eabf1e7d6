/*
 * Adapts a native-ad SDK to the IPolyImpl interface. loadAds creates one OMNative per placement id
 * and stores it in nativeAds, and the price, readiness and platform queries read each ad's loaded
 * info from that map. show picks the highest-priced matching entry, inflates a layout chosen by
 * the params' type, wires its views into a NativeAdView and hands that view to the ad's
 * NativeAdShower. Render events then flow back to the SimpleAdShowCallBack and to
 * Polymerization.initCallback for event reporting. A placement must have gone through loadAds
 * before show, getPrice or findPlatform can see it.
 */
package com.poly.control

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.R
import com.mitavio.sdk.NativeAdShower
import com.mitavio.sdk.NativeLoaderFactory
import com.mitavio.sdk.Registries
import com.mitavio.sdk.api.ad.OMNative
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdRenderShowListener
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import com.mitavio.sdk.api.nativead.NativeAdView
import poly.ad.IPolyImpl
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import poly.ad.params.IAdShowParams
import poly.ad.params.NativeParams

/**
 * The class passes itself as the load listener in loadAds, but its load callbacks have empty
 * bodies.
 */
internal class PolymerizationNative : IPolyImpl, OMAdLoadListener {

    /**
     * Keys are placement ids. An entry is created on the first load of its id and reused on later
     * loads.
     */
    var nativeAds: HashMap<String, OMNative> = HashMap()

    override fun show(
        activity: Activity,
        sceneId: String,
        placementId: String?,
        back: SimpleAdShowCallBack,
        params: IAdShowParams?,
        skipShow: Boolean,
        adType: ADType

    ) {

        // Highest-priced ad among the matching placements
        val target = nativeAds
            .filter { it.key == placementId || placementId == null }
            .maxByOrNull { it.value.adInfo?.price ?: -1.0 }
        // With no matching entry or no params, nothing is rendered and the callback only gets
        // onShowStart, the same call the show-failure path makes.
        if (target == null || params == null) {
            back.onShowStart()
            return
        }

        // This is an unchecked cast, so any other IAdShowParams type throws ClassCastException
        // here.
        val nativeParams = params as NativeParams

        // The type enum's ordinal selects the layout. An ordinal above 19 throws
        // NoWhenBranchMatchedException before anything is inflated.
        val layoutId = when (nativeParams.type.ordinal) {
            0 -> R.layout.item_native_a
            1 -> R.layout.item_native_b
            2 -> R.layout.item_native_c
            3 -> R.layout.item_native_d
            4 -> R.layout.item_native_e
            5 -> R.layout.item_native_f
            6 -> R.layout.item_native_g
            7 -> R.layout.item_native_h
            8 -> R.layout.item_native_i
            9 -> R.layout.item_native_j
            10 -> R.layout.item_native_k
            11 -> R.layout.item_native_l
            12 -> R.layout.item_native_m
            13 -> R.layout.item_native_a1
            14 -> R.layout.item_native_b1
            15 -> R.layout.item_native_c2
            16 -> R.layout.item_native_d3
            17 -> R.layout.item_native_f3
            18 -> R.layout.item_native_g3
            19 -> R.layout.item_native_f4
            else -> throw NoWhenBranchMatchedException()
        }

        // The view is inflated with no parent, so its size comes from the ConstraintLayout params
        // given when it is added below.
        val adView = LayoutInflater.from(activity).inflate(layoutId, null)

        // Each lookup depends on the chosen layout defining that id. A layout without it yields
        // null for that slot.
        val tvTitle = adView.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = adView.findViewById<TextView>(R.id.tvDesc)
        val tvCTA = adView.findViewById<TextView>(R.id.tvCTA)
        val imgFlag = adView.findViewById<ImageView>(R.id.imgFlag)
        val llMediaView = adView.findViewById<MediaView>(R.id.llMediaView)

        val nativeAdView = NativeAdView(activity)

        val mAdIconView1 = adView.findViewById<AdIconView>(R.id.llIconView)

        nativeAdView.addView(adView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))

        // Register the views with the native ad view
        nativeAdView.titleView = tvTitle
        nativeAdView.descView = tvDesc
        nativeAdView.adIconView = mAdIconView1
        nativeAdView.callToActionView = tvCTA
        nativeAdView.mediaView = llMediaView
        nativeAdView.adFlagView = imgFlag

        // When the ad already has info, the callback's onClose runs and the host container is
        // emptied before the SDK puts the new view into it.
        if (target.value.adInfo != null) {
            back.onClose()
            nativeParams.view.removeAllViewsInLayout()
        }

        // skipShow is true only on the re-entry from onAdReady, so show(sceneId) runs once for
        // each outside call.
        if (!skipShow) {
            target.value.show(sceneId)
        }

        // Reported as "1" when the chosen ad has info and "0" otherwise.
        val isReady = target.value.adInfo != null
        Polymerization.initCallback?.onReportEvent(
            "AD_Start_Show",
            Pair("IsReady", if (isReady) "1" else "0"),
            Pair("AdType", "NATIVE"),
            Pair("SceneId", sceneId)
        )

        (target.value.worker as NativeAdShower).showNativeAd(
            activity,
            nativeParams.view,
            nativeAdView, sceneId,
            Polymerization.getOMSceneType(adType),
            object : OMAdRenderShowListener {
                override fun onAdReady() {
                    // Each onAdReady that finds canReshow true triggers another full pass that
                    // inflates a fresh layout.
                    if (back.canReshow()) {
                        // Show again without calling d(sceneId) on the ad
                        this@PolymerizationNative.show(
                            activity,
                            sceneId,
                            placementId = placementId,
                            back = back,
                            params = params,
                            skipShow = true,
                            adType = adType
                        )
                    }
                }

                override fun onAdShowed() {
                }

                override fun onAdRevenueReceived(p0: Double, p1: OMAdInfo?) {
                    // A missing info object is mapped as state 0.
                    val platform = Polymerization.platformOf(p1?.state ?: 0)
                    // The last argument is true when Polymerization.isDefaultPlatform rejects the
                    // info; the unit id falls back to an empty string.
                    back.notifyShown(
                        platform,
                        p1?.unitId ?: "",
                        p0,
                        !Polymerization.isDefaultPlatform(p1)
                    )

                }

                override fun onAdClicked(p0: OMAdInfo?) {
                }

                override fun onAdShowFailed(p0: OMAdInfo?, p1: OMAdError?) {
                    // The !! throws NullPointerException if a failure arrives without an error
                    // object.
                    val code = p1!!.code
                    Polymerization.initCallback?.onReportEvent(
                        "AD_Show_Fail",
                        Pair("Code", code.toString()),
                        Pair("Msg", p1.message ?: ""),
                        Pair("AdType", "NATIVE"),
                        Pair("SceneId", sceneId)
                    )
                    back.onShowStart()
                }

                override fun onAdOpened(p0: OMAdInfo?) {
                    back.onPlatformReady(Polymerization.platformOf(p0?.state ?: 0))
                }

                override fun onAdClose() {
                    // A close always reports false.
                    back.onResult(false)
                }
            })
    }


    /**
     * Every stored ad is destroyed but kept in the map, so the result is true whenever the map has
     * at least one entry.
     */
    override fun isAvailable(): Boolean {
        if (nativeAds.isEmpty()) return false
        val newAds = hashMapOf<String, OMNative>()
        for ((id, ad) in nativeAds) {
            ad.destroy()
            newAds[id] = ad
        }
        return newAds.isNotEmpty()
    }

    /**
     * Example: A has a price of 0.5 and B has no info, so B ranks as -1.0 and the result is 0.5. A
     * null id considers every entry, and no match gives -1.0.
     */
    override fun getPrice(placementId: String?): Double {
        return if (nativeAds.isEmpty()) -1.0 else nativeAds
            .filter { it.key == placementId || placementId == null }
            .maxByOrNull { it.value.adInfo?.price ?: -1.0 }
            ?.value?.adInfo?.price ?: -1.0
    }

    override fun onAdLoadFailed(oMStatus: OMStatus?, oMAdInfo: OMAdInfo?, oMAdError: OMAdError?) {
    }

    override fun loadAds(placementIds: Array<String>, forceLoad: Boolean) {
        // Only the first id is used. An empty array throws NoSuchElementException.
        val placementId = placementIds.first()
        if (nativeAds[placementId] == null)
            nativeAds[placementId] = OMNative(
                NativeAdShower(
                    placementId,
                    NativeLoaderFactory.DEFAULT,
                    Registries.nativeRegistry
                )
            )
        // loadAd runs on every call, for new and existing entries alike, with this object as the
        // listener.
        nativeAds[placementId]?.loadAd(forceLoad, this)
    }

    /**
     * Calls show(sceneId) on whichever entry the HashMap yields first, then stops. That iteration
     * order is not defined.
     */
    override fun clearAds(sceneId: String) {
        for (ad in nativeAds) {
            ad.value?.show(sceneId)
            break
        }
    }

    override fun onAdLoaded() {
    }

    override fun onAdLoadStatusChanged(
        oMStatus: OMStatus?,
        oMAdInfo: OMAdInfo?,
        oMAdError: OMAdError?
    ) {
    }

    /**
     * Uses the same highest-price selection as getPrice. The result is null when nothing matches
     * or the winning entry has no info.
     */
    override fun findPlatform(placementId: String?): Platform? {
        return nativeAds
            .filter { it.key == placementId || placementId == null }
            .maxByOrNull { it.value.adInfo?.price ?: -1.0 }
            ?.value?.adInfo?.let {
                Polymerization.platformOf(it.state)
            }
    }

    /**
     * True when any entry, for any placement, has loaded info.
     */
    override fun isReady(): Boolean {
        if (nativeAds.isEmpty()) return false
        return nativeAds.filter { it.value.adInfo != null }.isNotEmpty()
    }
}
