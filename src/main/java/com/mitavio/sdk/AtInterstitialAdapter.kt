/*
 * Wraps an AnyThink ATInterstitial so the SDK's interstitial flow can load, check, show and
 * release it, and passes AnyThink's load, bidding and display callbacks on to the inherited report
 * methods. loadAd creates the ATInterstitial once and attaches two listener classes. Each listener
 * holds a back reference to the adapter, writes its ecpm field and reads its requestId. A
 * successful load adds the placement to the forbiddenNetworks set of the AnythinkInitAdapter
 * registered under id 26. removeFromCache takes it out again on show, on reset and on a not-ready
 * check, and a load that succeeds while the placement is still in the set is reported as an error.
 */
package com.mitavio.sdk

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.network.admob.AdmobATInterstitialAdapter
import com.mitavio.sdk.api.OMAdSdk
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Interstitial adapter backed by AnyThink's ATInterstitial.
 */
class AtInterstitialAdapter(l: AdEventListener?) : AbstractInterstitialAdapter(l) {
    /**
     * Created by the first loadAd and reused by later loads; destroyAd sets it back to null so the
     * next load builds a new one.
     */
    var interstitial: ATInterstitial? = null
    var placementId: String? = null
    /**
     * Price captured during AdMob bidding; onInterstitialAdLoaded uses it when the reflected price
     * is not positive.
     */
    var ecpm = 0.0
    /**
     * Taken from the "request_id" load param, or empty when that is missing or not a String. It is
     * passed along with attempt, detail, message and TopOn reports.
     */
    var requestId: String = ""

    class AdSourceStatusListener(
        private val adapter: AtInterstitialAdapter,
        placementId: String?
    ) : ATAdSourceStatusListener {
        override fun onAdSourceLoadFilled(atAdInfo: ATAdInfo?) {
        }

        override fun onAdSourceLoadFail(atAdInfo: ATAdInfo?, atAdError: AdError?) {
        }

        override fun onAdSourceBiddingFilled(atAdInfo: ATAdInfo?) {
            // A null info falls back to firm id 26 before mapping.
            val omId = AdPriceUtils.mapNetworkId(atAdInfo?.getNetworkFirmId() ?: 26)
            // For mapped id 4 the price is read from the interstitial by reflection in a coroutine
            // after a 30 ms delay. If the interstitial is null by then, 0.0 is reported. Other
            // networks report the info's own ecpm, or 0.0 when the info is null.
            if (omId == 4) {
                if (atAdInfo != null) {
                    GlobalScope.launch {
                        delay(30)
                        val inter = adapter.interstitial
                        if (inter != null) {
                            adapter.ecpm = AdPriceUtils.findEcpmByReflection(inter, atAdInfo, "f")
                            adapter.reportPriceAndRank(adapter.ecpm, 4)
                        } else {
                            adapter.reportPriceAndRank(0.0, 4)
                        }
                    }
                } else {
                    adapter.reportPriceAndRank(0.0, 4)
                }
            } else {
                adapter.reportPriceAndRank(atAdInfo?.ecpm ?: 0.0, omId)
            }
        }

        override fun onAdSourceBiddingFail(atAdInfo: ATAdInfo?, atAdError: AdError?) {
            // Uses the same firm id fallback as the bidding-filled callback; only the mapped id is
            // passed on, not the error.
            val omId = AdPriceUtils.mapNetworkId(atAdInfo?.getNetworkFirmId() ?: 26)
            adapter.listener?.onAdStatusChanged(omId)
        }

        override fun onAdSourceAttempt(atAdInfo: ATAdInfo?) {
            if (atAdInfo != null) {
                // isHeaderBiddingAdsource returns an int, and 1 marks a bidding source.
                val isBidding = atAdInfo.isHeaderBiddingAdsource() == 1
                val id = atAdInfo.getAdsourceId()
                val networkFirmId = atAdInfo.getNetworkFirmId()
                adapter.listener?.onSourceAttempt(isBidding, id, networkFirmId, adapter.requestId)
            }
        }

        override fun onAdSourceBiddingAttempt(iATBiddingInfo: ATAdInfo?) {
            if (iATBiddingInfo != null) {
                val id = iATBiddingInfo.getAdsourceId()
                val networkFirmId = iATBiddingInfo.getNetworkFirmId()
                adapter.listener?.onDetail(
                    networkFirmId,
                    id,
                    adapter.requestId
                )
            }
        }
    }


    override fun loadAd(placementId: String?, params: HashMap<String, Any>) {
        AnythinkInitAdapter.ForbidUpdater.updateForbidList(false)
        this.placementId = placementId
        this.requestId = params["request_id"] as? String ?: ""
        val isNaBanner = params["placement_id"] is String
        OMAdSdk.getAppContext()?.let {
            // Local extras and both listeners are attached only when the instance is created.
            // Later calls reuse the instance and only clear the cache entry before reloading.
            if (interstitial == null) {
                interstitial = ATInterstitial(it, placementId)
                val ready = interstitial?.isAdReady
                // A not-ready ad drops the placement from forbiddenNetworks, so the coming
                // onInterstitialAdLoaded is not rejected as a repeat load.
                if (ready == false) {
                    removeFromCache()
                }
                interstitial?.setLocalExtra(params)
                interstitial?.setAdSourceStatusListener(AdSourceStatusListener(this, placementId))
                interstitial?.setAdListener(InterstitialEventListener(this, placementId))
            } else {
                val ready = interstitial?.isAdReady
                if (ready == false) {
                    removeFromCache()
                }
            }
            interstitial?.load()
        } ?: run {
            // Without an app context no interstitial can be built, so the load fails with -10008.
            reportError(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun isNotReady(): Boolean {
        // As a side effect, a not-ready instance also clears the placement's cache entry.
        interstitial?.let {
            if (!it.isAdReady) {
                removeFromCache()
            }

        }
        // True when no instance exists or its ad is not ready; for example, it returns true right
        // after destroyAd.
        return interstitial == null || interstitial?.isAdReady == false
    }

    override fun showAd(activity: Activity?): Boolean {
        reportMessage(requestId)
        // The placement leaves forbiddenNetworks before showing, so the next successful load is
        // not treated as a duplicate.
        removeFromCache()
        if (interstitial?.isAdReady == true) {
            interstitial?.show(activity)
            return true
        }
        return false
    }

    override fun resetState() {
        reportMessage(requestId)
        removeFromCache()
    }

    override fun destroyAd() {
        // Only the event listener is cleared before the reference is dropped; the source status
        // listener stays as it was set.
        interstitial?.setAdListener(null)
        interstitial = null
    }

    /**
     * Removes this placement from the AnyThink adapter's set of loaded placements.
     */
    fun removeFromCache() {
        // If the entry under id 26 is not an AnythinkInitAdapter, nothing is removed.
        val adapter = AdapterRegistry.INSTANCE.getAdapter(26)
        if (adapter is AnythinkInitAdapter) {
            adapter.forbiddenNetworks.remove(placementId)
        }
    }

    class InterstitialEventListener(
        private val adapter: AtInterstitialAdapter,
        private val placementId: String?
    ) : ATInterstitialListener {
        override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
            adapter.reportClick()
        }

        override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
            adapter.reportAdShown()
            adapter.reportAdInfo(AdPriceUtils.toPriceInfo(atAdInfo))
        }

        override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
            adapter.reportClosed()
        }

        override fun onInterstitialAdLoadFail(atAdError: AdError?) {
            AdListenerWrapper.reportZeroRevenue(adapter)
            // The code defaults to 100 when the error is null or its code is not a decimal
            // integer. For example, "4001" gives 4001, while "abc" keeps 100.
            var errCode = 100
            try {
                atAdError?.code?.let { errCode = Integer.parseInt(it) }
            } catch (e: Exception) {
                // ignored
            }
            adapter.reportError(errCode, atAdError?.desc)
        }

        override fun onInterstitialAdLoaded() {
            // topInfo is the top ad reported by checkAdStatus. When it is null, the load ends with
            // error 2.
            val info = adapter.interstitial?.checkAdStatus()
            val topInfo = info?.getATTopAdInfo()
            var ecpm = 0.0
            var finalPrice = 0.0
            if (topInfo != null) {
                ecpm = topInfo.ecpm
                // For mapped id 4, the price is read by reflection from the AdMob adapter object
                // held inside the info. Any exception, or an unexpected or missing object, leaves
                // 0.0.
                if (AdPriceUtils.mapNetworkId(topInfo.getNetworkFirmId()) == 4) {
                    try {
                        // Read the AdMob price from the adapter's unit group info via reflection
                        val adapterField = topInfo.javaClass
                            .getDeclaredField("a")
                        adapterField.isAccessible = true
                        val admbItAdapter = adapterField[topInfo]
                        if (admbItAdapter is AdmobATInterstitialAdapter) {
                            val bindField = admbItAdapter.unitGroupInfo
                            if (bindField != null) {
                                val admField = bindField.javaClass.getDeclaredField("M")
                                admField.isAccessible = true
                                ecpm = admField.getDouble(bindField)
                            } else {
                                ecpm = 0.0
                            }
                        } else {
                            ecpm = 0.0
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        ecpm = 0.0
                    }
                    // Fallback order is the reflected price, then adapter.ecpm from bidding, then
                    // searchBidPrice with 10.5 and 100.5. For example, reflection 0.0 and bidding
                    // 2.3 gives 2.3. The negated comparison also treats NaN as missing.
                    if (!(ecpm > 0)) {
                        ecpm = adapter.ecpm
                        if (!(ecpm > 0)) {
                            ecpm = AdPriceUtils.searchBidPrice(topInfo.getPlacementId(), 10.5, 100.5)
                        }
                    }
                    finalPrice = ecpm
                }
            }
            // Revenue is reported before the duplicate and custom checks, so it is sent even when
            // the load is then rejected.
            adapter.reportRevenue(ecpm)

            val anyAdapter = AdapterRegistry.INSTANCE.getAdapter(26)
            if (anyAdapter is AnythinkInitAdapter) {
                // The placement is still marked from an earlier successful load that was not yet
                // shown or reset, so this load is reported as -10009.
                if (anyAdapter.forbiddenNetworks.contains(placementId)) {
                    adapter.reportError(-10009, "ERROR_LOAD_TWICE_ERROR")
                    return
                }
            }
            if (topInfo != null) {
                // When isAdmobCustom flags the ext info, the request is reported and the load is
                // failed with code 3 instead of being accepted.
                if (AdPriceUtils.isAdmobCustom(topInfo.getExtInfoMap())) {
                    adapter.reportMessage(adapter.requestId)
                    adapter.reportError(3, "load failed custom")
                    return
                }

                val anyAdapter = AdapterRegistry.INSTANCE.getAdapter(26)
                if (anyAdapter is AnythinkInitAdapter) {
                    // Marks the placement as loaded; removeFromCache clears the mark.
                    anyAdapter.forbiddenNetworks.add(adapter.placementId)
                }
                // Firm id 2 reports finalPrice, which is set only in the mapped id 4 branch and is
                // otherwise 0.0. Every other firm reports the info's own ecpm.
                if (topInfo.getNetworkFirmId() == 2) {
                    adapter.reportPrice(finalPrice)
                } else {
                    adapter.reportPrice(topInfo.ecpm)
                }
                adapter.reportCode(AdPriceUtils.mapNetworkId(topInfo.getNetworkFirmId()))
                adapter.reportShow()
                adapter.interstitial?.let {
                    TopOnReporter.reportToTopOn(
                        it,
                        AdPriceUtils.mapNetworkId(topInfo.getNetworkFirmId()),
                        AdType.TYPE_INTER,
                        adapter.requestId
                    )
                }
            } else {
                adapter.reportError(2, "load failed")
            }
        }

        override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {
            //ignore
        }

        override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {
            //ignore
        }

        override fun onInterstitialAdVideoError(atAdError: AdError?) {
            // Uses the same default of 100 and the same parsing as a load failure, but a playback
            // error goes through reportFailure rather than reportError.
            var errCode = 100
            try {
                if (atAdError != null) {
                    errCode = Integer.parseInt(atAdError.code)
                }
            } catch (e: Exception) {
            }
            adapter.reportFailure(errCode, atAdError?.desc)
        }
    }
}
