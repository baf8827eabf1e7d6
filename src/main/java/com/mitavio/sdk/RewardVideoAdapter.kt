/*
 * Loads and shows an ATRewardVideoAd and maps its load, play and bidding callbacks to the base
 * class's reports. loadAd builds the ad object and both listeners only once per adapter, and later
 * loads reuse them. The forbiddenNetworks set of the AnythinkInitAdapter registered under 26
 * guards against a second loaded callback for one placement. The key is added after a load passes
 * its checks and removed whenever the ad is not ready, is shown or is reset. The ecpm field is
 * shared: AdSourceStatusListener stores a bid eCPM there, and the loaded callback falls back to
 * it.
 */
package com.mitavio.sdk

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.network.admob.AdmobATRewardedVideoAdapter
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.mitavio.sdk.api.OMAdSdk
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardVideoAdapter(listener: AdEventListener) : RewardedAdapter(listener) {
    private var rewardVideoAd: ATRewardVideoAd? = null
    private var ecpm = 0.0
    private var placementId: String = ""
    /**
     * Taken from options["request_id"], empty when absent, and passed to TopOnReporter after a
     * successful load.
     */
    private var requestId: String = ""

    override fun loadAd(mixId: String, options: HashMap<String, Any>) {
        AnythinkInitAdapter.ForbidUpdater.updateForbidList(false)
        placementId = mixId
        requestId = options["request_id"]?.toString().orEmpty()
        val context = OMAdSdk.getAppContext()
        // Without an app context no ad object can be built, so the load ends with -10008.
        if (context == null) {
            reportError(-10008, "ERROR_LOAD_NULL")
            return
        }
        // Listeners are attached only here, so they keep the mixId of the first load even when a
        // later load passes another id.
        if (rewardVideoAd == null) {
            rewardVideoAd = ATRewardVideoAd(context, placementId)
            // A not-ready ad holds no fill, so its key is released and the coming loaded callback
            // does not fail the twice-load check.
            if (!rewardVideoAd!!.isAdReady) {
                removeLoadedPlacement()
            }
            rewardVideoAd?.setAdSourceStatusListener(AdSourceStatusListener(this, mixId))
            rewardVideoAd?.setAdListener(RewardVideoListener(this, mixId))
        } else if (!rewardVideoAd!!.isAdReady) {
            removeLoadedPlacement()
        }
        rewardVideoAd?.load() ?: reportError(-10008, "ERROR_LOAD_NULL")
    }

    /**
     * The key is released before the ready check, and false is returned without showing when
     * nothing is ready.
     */
    override fun showAd(activity: Activity): Boolean {
        reportMessage(null)
        removeLoadedPlacement()
        return if (rewardVideoAd?.isAdReady == true) {
            rewardVideoAd?.show(activity)
            true
        } else {
            false
        }
    }

    override fun destroyAd() {
        // The listener is detached before the reference is dropped, so callbacks from the old
        // object stop reaching this adapter; the next loadAd builds a new object.
        rewardVideoAd?.setAdListener(null)
        rewardVideoAd = null
    }

    /**
     * Also true when no ad object exists; releasing a not-ready ad's key is a side effect.
     */
    override fun isNotReady(): Boolean {
        if (rewardVideoAd?.isAdReady == false) {
            removeLoadedPlacement()
        }
        return rewardVideoAd == null || !rewardVideoAd!!.isAdReady
    }

    override fun resetState() {
        reportMessage(null)
        removeLoadedPlacement()
    }

    /**
     * Uses the current placementId, so it releases the key of the latest load.
     */
    fun removeLoadedPlacement() {
        val registered = AdapterRegistry.INSTANCE.getAdapter(26)
        if (registered is AnythinkInitAdapter) {
            registered.forbiddenNetworks.remove(placementId)
        }
    }


    private class RewardVideoListener(
        private val adapter: RewardVideoAdapter,
        private val placementId: String
    ) :
        ATRewardVideoListener {
        override fun onRewardedVideoAdLoaded() {
            // Revenue is reported from this info; null info reports 0.0 and then fails with code
            // 2, unless the twice-load check fails first.
            val adInfo = adapter.rewardVideoAd?.checkAdStatus()?.atTopAdInfo
            var ecpm = 0.0
            var admobEcpm = 0.0
            if (adInfo != null) {
                ecpm = adInfo.ecpm

                // 若为 admob，重新赋值
                if (AdPriceUtils.mapNetworkId(adInfo.networkFirmId) == 4) {
                    // Any missing field, wrong object type or access failure in this reflective
                    // read gives 0.0 instead of throwing.
                    ecpm = try {
                        val aField = adInfo.javaClass.getDeclaredField("a")
                        aField.setAccessible(true)
                        val any = aField.get(adInfo)
                        if (any is AdmobATRewardedVideoAdapter) {
                            any.unitGroupInfo?.let {
                                val mField = it.javaClass.getDeclaredField("M")
                                mField.setAccessible(true)
                                mField.getDouble(it)
                            } ?: 0.0
                        } else {
                            0.0
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        0.0
                    }
                    // !(ecpm > 0) also catches NaN. A NaN, zero or negative value first falls back
                    // to the bid eCPM stored by AdSourceStatusListener, then to searchBidPrice
                    // with bounds 10.5 and 100.5. For example, a reflection result of 0.0 with
                    // adapter.ecpm also 0.0 ends in searchBidPrice.
                    if (!(ecpm > 0)) {
                        ecpm = adapter.ecpm
                    }
                    if (!(ecpm > 0)) {
                        ecpm = AdPriceUtils.searchBidPrice(adInfo.placementId, 10.5, 100.5)
                    }
                    admobEcpm = ecpm
                }
            }
            // Revenue is reported before the checks, so a twice-load or custom rejection still
            // reports it.
            adapter.reportRevenue(ecpm)
            val registered = AdapterRegistry.INSTANCE.getAdapter(26)
            if (registered is AnythinkInitAdapter && registered.forbiddenNetworks.contains(placementId)) {
                adapter.reportError(-10009, "ERROR_LOAD_TWICE_ERROR")
                return
            }
            if (adInfo == null) {
                adapter.reportError(2, "load failed")
                return
            }
            if (AdPriceUtils.isAdmobCustom(adInfo.extInfoMap)) {
                // Custom fills clear the message and fail with code 3 before the key is added.
                adapter.reportMessage(null)
                adapter.reportError(3, "load failed custom")
                return
            }
            // The key is added only after every rejection check has passed.
            val anythinkAdapter = AdapterRegistry.INSTANCE.getAdapter(26)
            if (anythinkAdapter is AnythinkInitAdapter) {
                anythinkAdapter.forbiddenNetworks.add(adapter.placementId)
            }
            // This test uses raw firm id 2, while the reflection branch tests mapped code 4;
            // admobEcpm is 0.0 unless that branch ran.
            if (adInfo.networkFirmId == 2) {
                adapter.reportPrice(admobEcpm)
            } else {
                adapter.reportPrice(adInfo.ecpm)
            }
            adapter.reportCode(AdPriceUtils.mapNetworkId(adInfo.networkFirmId))
            adapter.reportShow()
            adapter.rewardVideoAd?.let { reward ->
                TopOnReporter.reportToTopOn(
                    reward,
                    AdPriceUtils.mapNetworkId(adInfo.networkFirmId),
                    AdType.TYPE_REWARD,
                    adapter.requestId
                )
            }
        }

        override fun onRewardedVideoAdFailed(error: AdError?) {
            AdListenerWrapper.reportZeroRevenue(adapter)
            // toInt() throws on a non-numeric code, so a null error or an unparsable code becomes
            // 100; zero revenue is reported before the error.
            val rewardCode = try {
                error?.code?.toInt() ?: 100
            } catch (e: Exception) {
                100
            }
            adapter.reportError(rewardCode, error?.desc)
        }

        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
            adapter.reportAdShown()
            adapter.reportAdInfo(AdPriceUtils.toPriceInfo(adInfo))
        }

        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {

        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
            // Same code mapping as a load failure, but the result is reported as a play failure.
            val rewardCode = try {
                error?.code?.toInt() ?: 100
            } catch (e: Exception) {
                100
            }
            adapter.reportFailure(rewardCode, error?.desc)
        }

        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
            adapter.reportClosed()
        }

        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
            adapter.reportClick()
        }

        override fun onReward(adInfo: ATAdInfo?) {
            // The reward amount is always 1.
            adapter.reportReward(1)
        }

    }

    private class AdSourceStatusListener(
        private val adapter: RewardVideoAdapter,
        placementId: String
    ) : ATAdSourceStatusListener {
        override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
        }

        override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
            // Null info maps 26 in place of a firm id.
            val code = AdPriceUtils.mapNetworkId(adInfo?.networkFirmId ?: 26)
            if (code == 4) {
                if (adInfo != null) {
                    // After a 30 ms delay on GlobalScope, the eCPM is read reflectively from the
                    // ad object and stored in adapter.ecpm for the loaded callback's fallback. It
                    // is then reported with code 4; a missing ad object reports 0.0.
                    GlobalScope.launch {
                        delay(30)
                        val reward = adapter.rewardVideoAd
                        if (reward != null) {
                            adapter.ecpm = AdPriceUtils.findEcpmByReflection(reward, adInfo, "d")
                            adapter.reportPriceAndRank(adapter.ecpm, 4)
                        } else {
                            adapter.reportPriceAndRank(0.0, 4)
                        }
                    }
                } else {
                    adapter.reportPriceAndRank(0.0, 4)
                }
            } else {
                // Non-4 networks report the info's own eCPM, or 0.0 when the info is null.
                adapter.reportPriceAndRank(adInfo?.ecpm ?: 0.0,code)
            }
        }

        override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, error: AdError?) {
            // A bid failure only forwards the mapped network code as a status change.
            val code = AdPriceUtils.mapNetworkId(adInfo?.networkFirmId ?: 26)
            adapter.listener?.onAdStatusChanged(code)
        }

        override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
        }

        override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
        }

        override fun onAdSourceLoadFail(adInfo: ATAdInfo?, error: AdError?) {
        }
    }

}
