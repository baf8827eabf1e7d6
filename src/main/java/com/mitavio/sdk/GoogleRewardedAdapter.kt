/*
 * Loads and shows a Google Mobile Ads rewarded ad and reports each outcome through the base
 * adapter's callbacks. loadAd reads a bid price from the request map and turns it into an eCPM. It
 * then starts RewardedAd.load on the main dispatcher and stores the loaded ad in rewardedAd.
 * showAd, isNotReady and destroyAd all depend on that field, so showAd returns true only after a
 * successful load and before destroyAd. On load, prices are recorded with PriceManager as a win,
 * or as a bid on failure, and the better known price is sent through reportPrice.
 */
package com.mitavio.sdk

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.mitavio.sdk.api.OMAdSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GoogleRewardedAdapter(listener: AdEventListener) : RewardedAdapter(listener) {

    /**
     * This is null until onAdLoaded sets it, and destroyAd sets it back to null.
     */
    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var adUnitId: String? = null
    /**
     * This is filled from the loaded ad's response info and stays empty when that info is missing.
     * It is mapped to a network id through AdRequestFactory.
     */
    @JvmField var adSourceId: String = ""
    /**
     * The bid text divided by 100, so "250" gives 2.5. It is reset to 0 at the start of every
     * load.
     */
    @JvmField var ecpm: Double = 0.0
    private var bidPriceText: String = ""
    /**
     * This is set only when a load succeeds with a positive bid.
     */
    @JvmField var convertedPrice: Double = 0.0
    private var requestId: String = ""

    override fun loadAd(adUnitId: String, map: HashMap<String, Any?>) {
        this.adUnitId = adUnitId
        ecpm = 0.0
        try {
            bidPriceText = map["dpBoKzy2"].toString()
            if (bidPriceText.isNotEmpty()) {
                ecpm = bidPriceText.toDouble() / 100
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // A missing or non-String request_id becomes an empty string.
        requestId = map["request_id"] as? String ?: ""

        val context = OMAdSdk.getAppContext()
        // Without an application context, the load fails at once with -10008 and no request is
        // made.
        if (context != null) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val request =
                        AdRequestFactory.createInterstitialRequest(bidPriceText)
                    RewardedAd.load(
                        context,
                        adUnitId,
                        request,
                        object : RewardedAdLoadCallback() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                // 1e-9 is the threshold for "has a bid". A failed load with a real
                                // bid records that bid before the error is reported.
                                if (ecpm > 1e-9) {
                                    PriceManager.addBid(
                                        ecpm,
                                        adUnitId
                                    )
                                }
                                onError(loadAdError.code, loadAdError.message)
                            }

                            override fun onAdLoaded(ad: RewardedAd) {
                                rewardedAd = ad
                                adSourceId =
                                    ad.responseInfo?.loadedAdapterResponseInfo?.adSourceId ?: ""

                                val compareEcpm =
                                    ecpm
                                val cached = EcpmCache.getEcpm(adUnitId)
                                // Report the higher of the bid price and the cached eCPM
                                if (compareEcpm > 1e-9) {
                                    // A win is recorded only when a bid is present. For example,
                                    // ecpm 2.5 and cached 3.0 give addWin(2.5) and
                                    // reportPrice(3.0), while ecpm 4.0 and cached 3.0 report 4.0.
                                    PriceManager.addWin(
                                        compareEcpm,
                                        adUnitId
                                    )
                                    convertedPrice = PriceRounder.roundFloorPrice(ecpm)

                                    if (ecpm > cached) {
                                        reportPrice(ecpm)
                                    } else {
                                        reportPrice(cached)
                                    }
                                } else if (cached > 1e-9) {
                                    // With no bid but a cached eCPM of 1.2, only reportPrice(1.2)
                                    // runs and no win is recorded.
                                    reportPrice(cached)
                                }
                                // The network id is pushed before notifyLoaded, so listeners
                                // already have it when they learn the ad is ready.
                                updateAdnId(
                                    AdRequestFactory.resolveNetworkId(adSourceId)
                                )
                                notifyLoaded()
                                // This runs after readiness is reported and receives the ad, its
                                // network id, the reward type and the request id.
                                CoroutineLauncher.launch(
                                    ad,
                                    AdRequestFactory.resolveNetworkId(adSourceId),
                                    AdType.TYPE_REWARD,
                                    requestId
                                )
                            }
                        })
                } catch (e: Throwable) {
                    // Only exceptions thrown while building the request or starting the load reach
                    // this catch. Failures reported later arrive through onAdFailedToLoad.
                    onError(-10007, "ERROR_LOAD_EXCEPTION")
                }
            }
        } else {
            onError(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun showAd(activity: Activity): Boolean {
        // With no loaded ad, nothing is attached and false is returned.
        if (rewardedAd != null) {
            rewardedAd!!.onPaidEventListener = RewardedAdListener(this)
            // The callbacks are attached before show so that click, impression, dismissal and show
            // failures reach the base reporting methods.
            rewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    reportClick()
                }

                override fun onAdDismissedFullScreenContent() {
                    reportClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    reportFailure(adError.code, adError.message)
                }

                override fun onAdImpression() {
                    reportAdShown()
                }

                override fun onAdShowedFullScreenContent() {}
            }
            // The second argument to RewardedAd.show receives the earned-reward callback. It is a
            // new RewardedAdListener instance, separate from the paid-event listener set above.
            rewardedAd!!.show(
                activity,
                RewardedAdListener(this)
            )
            return true
        }

        return false
    }

    override fun destroyAd() {
        // This only drops the reference. isNotReady then returns true and showAd returns false
        // until the next successful load.
        rewardedAd = null
    }

    override fun isNotReady(): Boolean {
        return rewardedAd == null
    }

    /**
     * There is no state to reset here. The fields keep their values until the next loadAd
     * overwrites them.
     */
    override fun resetState() {

    }
}
