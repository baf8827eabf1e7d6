/*
 * Wraps an ATSplashAd behind the AdapterBase interface. load builds the splash ad once per
 * instance with two listeners, hands it the request map as local extras and starts loading; show
 * attaches it either to a new full-width FrameLayout on the activity content view or to an
 * existing view named by an intent extra. SplashExListener turns load, click, dismiss and failure
 * callbacks into reports on the owning adapter and works out a price on load, while
 * SourceStatusListener forwards per-source attempt and bidding events. The placement id is shared
 * with the init adapter's forbiddenNetworks set: a reported load adds it, a later onAdLoaded that
 * finds it reports a twice-load error, and clearLoadCache removes it.
 */
package com.mitavio.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.admob.AdmobATSplashAdapter
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.mitavio.sdk.api.OMAdSdk
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnythinkSplashAd(eventListener: AdEventListener?) : AdapterBase(eventListener) {
    /**
     * Created only by the first load and reused by later loads until destroy clears it.
     */
    private var splashAd: ATSplashAd? = null
    @JvmField var placementId = ""
    private var container: ViewGroup? = null
    /**
     * Price captured by SourceStatusListener's bidding-filled callback; onAdLoaded falls back to
     * it when the reflected price is not positive.
     */
    private var ecpm = 0.0
    /**
     * Taken from the map's "request_id" entry, or empty when that entry is missing or not a
     * String; every report to the listener carries it.
     */
    @JvmField var requestId = ""

    override fun load(placementId: String?, map: HashMap<String?, Any?>) {
        AnythinkInitAdapter.ForbidUpdater.updateForbidList(false)
        // Throws NullPointerException when called with a null placement id.
        this.placementId = placementId!!
        requestId = map["request_id"] as? String ?: ""
        // Without an application context, -10008 is reported and no ad is created or loaded.
        val context = OMAdSdk.getAppContext() ?: run {
            reportError(-10008, "ERROR_LOAD_NULL")
            return
        }
        // Only the first call's placement id and map reach the ATSplashAd; later calls reuse that
        // ad with its original extras.
        if (splashAd == null) {
            splashAd = ATSplashAd(
                context,
                placementId,
                SplashExListener(this, placementId),
                20000
            ).also {
                it.setAdSourceStatusListener(SourceStatusListener(this, placementId))
            }
            // A fresh, not-ready ad removes this placement from the forbidden set, so the coming
            // onAdLoaded is not taken for a second load.
            if (splashAd?.isAdReady == false) {
                clearLoadCache()
            }
            splashAd?.setLocalExtra(map)
        } else if (splashAd?.isAdReady == false) {
            clearLoadCache()
        }
        // loadAd returns Unit, so the fallback report runs only when splashAd is null.
        splashAd?.loadAd()
            ?: reportError(-10008, "ERROR_LOAD_NULL")
    }

    /**
     * Reports the request id and clears the cache on every call; returns true only when the ad was
     * ready and a container was chosen.
     */
    override fun show(activity: Activity?): Boolean {
        reportMessage(requestId)
        clearLoadCache()
        if (splashAd?.isAdReady == true) {
            // Throws if activity is null while an ad is ready; the extra, when present, names a
            // view id resource.
            val stringExtra: String? = (activity!!.intent ?: Intent()).getStringExtra("N2Mjm04x")
            if (TextUtils.isEmpty(stringExtra)) {
                container = FrameLayout(activity.applicationContext)
                // Failures while attaching the new container are printed and the ad is still shown
                // into it.
                try {
                    val findViewById = activity.findViewById<ViewGroup>(android.R.id.content)
                    (container as FrameLayout).setVisibility(View.VISIBLE)
                    findViewById?.addView(
                        container,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                } catch (th: Throwable) {
                    th.printStackTrace()
                }

                splashAd?.show(activity, container)
            } else {
                val identifier = activity.resources
                    .getIdentifier(stringExtra, "id", activity.packageName)
                // getIdentifier gives 0 for an unknown name, so show returns false without
                // showing.
                if (identifier <= 0) {
                    return false
                }
                // A view that is missing or not a ViewGroup leaves container null; show is still
                // called and true returned.
                container = activity.findViewById<View>(identifier) as? ViewGroup
                container?.visibility = View.VISIBLE
                splashAd?.show(activity, container)
            }
            return true
        }
        return false
    }

    /**
     * Keeps the container reference but hides it; the next load builds a new ATSplashAd.
     */
    override fun destroy() {
        container?.visibility = View.GONE
        splashAd?.setAdListener(null)
        splashAd = null
    }

    /**
     * True when there is no ad or it is not ready; the not-ready case also clears this placement
     * from the forbidden set.
     */
    override fun isAdNull(): Boolean {
        if (splashAd?.isAdReady == false) {
            clearLoadCache()
        }
        return splashAd == null || splashAd?.isAdReady == false
    }

    override fun onPause() {
        reportMessage(requestId)
        clearLoadCache()
    }

    /**
     * Does nothing unless the adapter registered under 26 is an AnythinkInitAdapter.
     */
    private fun clearLoadCache() {
        (AdapterRegistry.INSTANCE.getAdapter(26) as? AnythinkInitAdapter)?.forbiddenNetworks?.remove(placementId)
    }

    class SplashExListener(private val owner: AnythinkSplashAd, private val placementId: String) : ATSplashExListener {
        override fun onAdClick(aTAdInfo: ATAdInfo?) {
            owner.reportClick()
        }

        override fun onAdDismiss(aTAdInfo: ATAdInfo?, aTSplashAdExtraInfo: ATSplashAdExtraInfo?) {
            owner.container?.visibility = View.GONE
            owner.reportClosed()
        }

        /**
         * The price starts as the top ad's ecpm; for mapped network 4 it is read by reflection
         * through the adapter's unit group info, then falls back to owner.ecpm, then to
         * searchBidPrice. Example: reflection yields 0.0 and owner.ecpm is 0.0, so
         * searchBidPrice(placementId, 10.5, 100.5) decides.
         */
        override fun onAdLoaded(isTimeOut: Boolean) {
            var price = 0.0
            var admobPrice = 0.0
            val adInf = owner.splashAd?.checkAdStatus()?.atTopAdInfo
            if (adInf != null) {
                price = adInf.ecpm
                if (AdPriceUtils.mapNetworkId(adInf.networkFirmId ) == 4) {
                    // AdMob: read the real price from the adapter's unit group info
                    try {
                        val declaredField =
                            adInf.javaClass.getDeclaredField("a")
                        declaredField.isAccessible = true
                        val any = declaredField[adInf]
                        price =
                            if (any is AdmobATSplashAdapter) {
                                val unitGroupInfo = any.unitGroupInfo
                                if (unitGroupInfo != null) {
                                    val declaredField2 = unitGroupInfo.javaClass.getDeclaredField("M")
                                    declaredField2.isAccessible = true
                                    declaredField2.getDouble(unitGroupInfo)
                                } else {0.0} } else {0.0}
                    } catch (th: Throwable) {
                        th.printStackTrace()
                        // Any reflection failure drops to the fallback chain below.
                        price = 0.0
                    }
                    // Written as a negated comparison so NaN also takes the fallback.
                    if (!(price > 0.0)) {
                        price = owner.ecpm
                        if (!(price > 0.0)) {
                            price = AdPriceUtils.searchBidPrice(adInf.placementId, 10.5, 100.5)
                        }
                    }
                    // Only this branch sets admobPrice; otherwise it stays 0.0.
                    admobPrice = price
                }
            }
            // Revenue is reported before the twice-load check, so a rejected repeat load still
            // reports it.
            owner.reportRevenue(price)

            val adapter = AdapterRegistry.INSTANCE.getAdapter(26)
            if (adapter is AnythinkInitAdapter && adapter.forbiddenNetworks.contains(placementId)) {
                owner.reportError(-10009, "ERROR_LOAD_TWICE_ERROR")
                return
            }
            if (adInf != null) {
                // Custom AdMob entries report error 3 and never enter the forbidden set.
                if (AdPriceUtils.isAdmobCustom(adInf.extInfoMap)) {
                    owner.reportMessage(owner.requestId)
                    owner.reportError(3, "load failed custom")
                    return
                }

                val adapter2 = AdapterRegistry.INSTANCE.getAdapter(26)
                if (adapter2 is AnythinkInitAdapter) {
                    adapter2.forbiddenNetworks.add(owner.placementId)
                }
                // Firm id 2 reports admobPrice, which holds a value only when that firm maps to 4;
                // any other firm reports the raw ecpm.
                if (adInf.networkFirmId == 2) owner.reportPrice(admobPrice)
                else owner.reportPrice(adInf.ecpm)
                owner.reportCode(AdPriceUtils.mapNetworkId(adInf.networkFirmId))
                // Reported on load; the actual display is reported separately by onAdShow.
                owner.reportShow()

                owner.splashAd?.let {
                    TopOnReporter.reportToTopOn(
                        it,AdPriceUtils.mapNetworkId(adInf.networkFirmId),
                        AdType.TYPE_OPEN, owner.requestId)
                }
            } else {
                owner.reportError(2, "load failed")
            }

        }

        /**
         * A timeout reports only zero revenue, not an error.
         */
        override fun onAdLoadTimeout() {
            AdListenerWrapper.reportZeroRevenue(owner)
        }

        override fun onDeeplinkCallback(aTAdInfo: ATAdInfo?, p1: Boolean) {
        }

        override fun onDownloadConfirm(
            p0: Context?,
            p1: ATAdInfo?,
            p2: ATNetworkConfirmInfo?
        ) {
        }

        override fun onNoAdError(aTAdError: AdError?) {
            AdListenerWrapper.reportZeroRevenue(owner)
            var code = 100
            try {
                // Code falls back to 100 when the error or its code is null, or when converting
                // the code throws.
                code = aTAdError?.code?.toInt() ?: 100
            } catch (ex: Exception) {}
            owner.reportError(code, aTAdError?.desc)
        }

        override fun onAdShow(aTAdInfo: ATAdInfo?) {
            owner.reportAdShown()
            owner.reportAdInfo(AdPriceUtils.toPriceInfo(aTAdInfo))
        }
    }

    class SourceStatusListener(private val owner: AnythinkSplashAd,
                               s1: String) : ATAdSourceStatusListener{

        override fun onAdSourceAttempt(aTAdInfo: ATAdInfo?) {
            if (aTAdInfo != null) {
                val isHb = aTAdInfo.isHeaderBiddingAdsource == 1
                owner.listener?.onSourceAttempt(isHb, aTAdInfo.adsourceId,
                    aTAdInfo.networkFirmId, owner.requestId)
            }
        }

        override fun onAdSourceBiddingAttempt(aTAdInfo: ATAdInfo?) {
            if (aTAdInfo != null) {

                owner.listener?.onDetail(aTAdInfo.networkFirmId,
                    aTAdInfo.adsourceId, owner.requestId)
            }
        }

        override fun onAdSourceBiddingFail(aTAdInfo: ATAdInfo?, aTAdError: AdError?) {
            // A missing ad info is mapped as firm 26.
            val code = AdPriceUtils.mapNetworkId(aTAdInfo?.networkFirmId ?: 26)
            owner.listener?.onAdStatusChanged(code)
        }

        override fun onAdSourceBiddingFilled(aTAdInfo: ATAdInfo?) {
            val code = AdPriceUtils.mapNetworkId(aTAdInfo?.networkFirmId ?: 26)

            // For mapped network 4 the price is read by reflection after a 30 ms wait on
            // GlobalScope, outside the adapter's lifecycle; if destroy has cleared splashAd by
            // then, 0.0 is reported instead.
            if (code == 4) {
                if (aTAdInfo != null) {
                    GlobalScope.launch {
                        delay(30L)
                        val ad = owner.splashAd
                        var p = 0.0
                        if (ad != null) {
                            p = AdPriceUtils.findEcpmByReflection(ad, aTAdInfo, "c")
                            // Stored so onAdLoaded can use it when its own reflected price is not
                            // positive.
                            owner.ecpm = p
                            owner.reportPriceAndRank(p, 4)
                        } else {
                            owner.reportPriceAndRank(0.0, 4)
                        }
                    }
                } else {
                    owner.reportPriceAndRank(0.0, 4)
                }
            } else {
                owner.reportPriceAndRank(aTAdInfo?.ecpm ?: 0.0, code)
            }
        }

        override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {
        }

        override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
        }
    }
}
