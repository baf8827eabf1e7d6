package com.poly.control

import android.app.Activity
import android.app.Application
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.SdkState
import com.mitavio.sdk.api.OMAdSdk
import com.mitavio.sdk.api.bean.OMAdSceneType
import com.poly.control.ump.GoogleMobileAdsConsentManager
import com.poly.control.ump.UmpHelper
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback
import payment.ConsentFormCallback
import poly.ad.IAdPolymerization
import poly.ad.IPolyImpl
import poly.ad.callback.IAdPolyInitCallback
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import poly.ad.params.IAdShowParams

object Polymerization : IAdPolymerization {
    /** The singleton, for Java callers that read it as a field. */
    @JvmField
    val instance: Polymerization = this

    var initCallback: IAdPolyInitCallback? = null

    /**
     * Starts the OM ad SDK with [callback] as the app's side: the device ids are asked for (they
     * reach the SDK through SleepMonitorEventCallback kind 21), the SDK's init report goes to
     * onConfigLoaded, and onInitComplete follows once the SDK is started (also when starting it failed).
     */
    @JvmStatic
    fun init(app: Application, callback: IAdPolyInitCallback?) {
        initCallback = callback
        try {
            if (callback != null) {
                SdkState.initOptions = PolymerizationInit1(callback)
                callback.getDeviceID(SleepMonitorEventCallback(21))
            }
            OMAdSdk.init(app)
        } finally {
            callback?.onInitComplete()
        }
    }


    val adMap = mapOf<ADType, IPolyImpl>(
        ADType.OPEN to PolymerizationOpen(),
        ADType.INTER to PolymerizationInter(),
        ADType.NATIVE to PolymerizationNative(),
        ADType.BANNER to PolymerizationBanner(),
        ADType.REWARD to PolymerizationReward(),
    )

    fun getPrice(adType: ADType, posId: String?): Double {
        // -1.0 stands for an ad type with no handler or no price.
        return adMap[adType]?.getPrice(posId) ?: -1.0
    }

    fun getPlatform(adType: ADType, posId: String?): Platform? {
        return adMap[adType]?.findPlatform(posId)
    }

    @JvmStatic
    fun updateUnitIds(
        activity: Application,
        init: Boolean,
        unitIds: Array<String>,
        adType: ADType
    ) {
        // An empty array loads nothing. Handlers that read the first id rely on this.
        if (unitIds.isEmpty()) return

        // ADType.All sends the same ids to every handler.
        if (adType != ADType.All) {
            adMap[adType]?.loadAds(unitIds, init)
        } else {
            adMap.values.forEach { it.loadAds(unitIds, init) }
        }

    }

    @JvmStatic
    fun clearAds(adType: ADType, placementId: String) {
        adMap[adType]?.clearAds(placementId)
    }

    fun show(
        activity: Activity,
        adType: ADType,
        placementId: String,
        showType: ADType,
        extra: String?,
        callback: SimpleAdShowCallBack,
        params: IAdShowParams?
    ) {
        adMap[adType]?.show(activity, placementId, extra, callback, params, showType = showType)
    }

    @JvmStatic
    fun toOMSceneType(type: ADType): OMAdSceneType {
        return when (type) {
            ADType.OPEN -> OMAdSceneType.OPEN
            ADType.INTER -> OMAdSceneType.INTER
            ADType.NATIVE -> OMAdSceneType.NATIVE
            ADType.BANNER -> OMAdSceneType.BANNER
            ADType.REWARD -> OMAdSceneType.REWARD
            ADType.All -> TODO()
        }
    }

    /** Scene type the SDK reports with a show of [type]. */
    @JvmStatic
    fun getOMSceneType(type: ADType): OMAdSceneType = toOMSceneType(type)

    /** Drops the ad shown at [placementId] for [adType], so the next show takes a fresh one. */
    @JvmStatic
    fun closeAd(adType: ADType, placementId: String) {
        clearAds(adType, placementId)
    }

    /** Whether [info] came from the default network (AdMob); the handlers report !this as isBidding. */
    @JvmStatic
    fun checkAdInfo(info: OMAdInfo?): Boolean = isDefaultPlatform(info)

    @JvmStatic
    fun platformOf(id: Int): Platform {
        // Unlisted ids map to UnName, including the 0 that callers pass for a missing OMAdInfo.
        return when (id) {
            4 -> Platform.Admob
            6 -> Platform.Pangle
            9 -> Platform.Applovin
            11 -> Platform.Facebook
            19 -> Platform.Bigo
            26 -> Platform.TopOn
            13 -> Platform.Inmobi
            14 -> Platform.Mintegral
            else -> Platform.UnName
        }
    }

    @JvmStatic
    fun isDefaultPlatform(info: OMAdInfo?): Boolean {
        // 4 is the id platformOf maps to Admob. A match in either field counts, and a null info
        // gives false.
        return (info?.state ?: 0) == 4 || (info?.format ?: 0) == 4
    }

    @JvmStatic
    fun handleUmp(activity: Activity?, onFinish: (Boolean) -> Unit) {
        // onFinish is only ever called with true. It runs at most once, though both the
        // cached-consent check below and the update callback may reach it.
        var consentReady = false
        val onConsentReady = {
            if (!consentReady) {
                consentReady = true
                onFinish(true)
            }
        }
        UmpHelper.isRequesting = true
        // activity must be non-null; !! throws otherwise.
        val consentManager = GoogleMobileAdsConsentManager(activity!!)
        // Runs once consent gathering has ended, with or without an error
        val onConsentGathered = { _: FormError? ->
            UmpHelper.isRequesting = false
            if (consentManager.consentInformation.canRequestAds()) {
                onConsentReady()
            }
        }
        val parameters = ConsentRequestParameters.Builder().build()
        val consentInformation = consentManager.consentInformation
        // These callbacks run later, so the synchronous check below may finish first.
        consentInformation.requestConsentInfoUpdate(
            activity,
            parameters,
            {
                if (consentManager.consentInformation.canRequestAds()) {
                    onConsentReady()
                } else {
                    consentManager.showConsentFormIfRequired(
                        activity,
                        ConsentFormCallback(`Polymerization$handleUmp$1`(consentManager, onConsentReady), 1)
                    )
                }
            },
            { error -> onConsentGathered(error) }
        )
        // Ads may already be requested with consent from an earlier session
        if (consentInformation.canRequestAds()) {
            UmpHelper.isRequesting = false
            onConsentReady()
        }
    }

    /** Reopens the consent privacy options form; [onDismiss] hears when it is closed. */
    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, onDismiss: (FormError?) -> Unit) {
        GoogleMobileAdsConsentManager(activity).showPrivacyOptionsForm(
            activity,
            ConsentForm.OnConsentFormDismissedListener { onDismiss(it) }
        )
    }

}
