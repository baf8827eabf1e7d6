/*
 * Loads and shows an AdMob app open ad behind the AdapterBase callbacks. load reads a floor and a
 * request id from the parameter map and starts the AdMob load on the main thread. When the ad
 * loads, it stores the ad, sets the ad's price and network type and calls onAdLoadSuccess; a
 * failed load reports the error code. show attaches the paid-event and full-screen callbacks and
 * then displays the stored ad, and destroy drops it so isAdNull turns true.
 */
package com.mitavio.sdk

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.mitavio.sdk.api.OMAdSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdmobAppOpenAdapter(
    adEventListener: AdListenerAdapter
) : AdapterBase(adEventListener) {

    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var adUnitId: String = ""
    @JvmField var adSourceId: String = ""
    /**
     * -1.0 marks "no floor"; the code only trusts values above 1e-9.
     */
    @JvmField var bidFloor = -1.0
    private var bidFloorText: String = ""
    /**
     * Stays -1.0 unless a load with a positive floor succeeds.
     */
    @JvmField var bidEcpm = -1.0
    private var requestId: String = ""

    override fun load(adUnitId: String, hashMap: HashMap<String, Any?>) {
        this.adUnitId = adUnitId
        val placementId: String = hashMap["placement_id"]?.toString()?:""
        // The raw text is kept because it is also passed unchanged into the ad request.
        bidFloorText = hashMap["dpBoKzy2"]?.toString().orEmpty()
        bidFloor = -1.0
        runCatching {
            if (bidFloorText.isNotEmpty()) {
                // The text is divided by 100, so "250" becomes a floor of 2.5; unparsable text is
                // logged and leaves the floor at -1.0.
                bidFloor = bidFloorText.toDouble() / 100
            }
        }.onFailure {
            it.printStackTrace()
        }
        requestId = hashMap["request_id"].let { it as? String }.orEmpty()

        val context = OMAdSdk.getAppContext()
        if (context != null) {
            // AdMob loading is started on the main dispatcher; the callbacks below run after load
            // has already returned.
            GlobalScope.launch(Dispatchers.Main) {
                runCatching {
                    val request: AdRequest = AdRequestFactory.createInterstitialRequest(bidFloorText)
                    AppOpenAd.load(context, adUnitId, request, object : AppOpenAd.AppOpenAdLoadCallback() {

                        override fun onAdLoaded(ad: AppOpenAd) {
                            appOpenAd = ad
                            adSourceId = ad.responseInfo.loadedAdapterResponseInfo?.adSourceId.orEmpty()
                            val ecpm = EcpmCache.getEcpm(adUnitId)
                            // With a floor the higher of floor and cached eCPM becomes the price:
                            // floor 2.5 against cache 1.8 gives 2.5, against 3.0 gives 3.0.
                            // Without a floor the cached value is used only if positive.
                            if (bidFloor > 1e-9) {
                                // A loaded ad with a floor is recorded as a win, and a failed one
                                // as a bid.
                                PriceManager.addWin(bidFloor, adUnitId)
                                bidEcpm = PriceRounder.roundFloorPrice(bidFloor)
                                if (bidFloor > ecpm) {
                                    setAdPrice(bidFloor)
                                } else {
                                    setAdPrice(ecpm)
                                }
                            } else if (ecpm > 1e-9) {
                                setAdPrice(ecpm)
                            }
                            val adSourceIdType = AdRequestFactory.resolveNetworkId(adSourceId)
                            setNetworkType(adSourceIdType)
                            // Price and network type are set first so listeners notified here see
                            // them.
                            onAdLoadSuccess()
                            CoroutineLauncher.launch(ad, adSourceIdType, AdType.TYPE_OPEN, requestId)
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            if (bidFloor > 1e-9) {
                                PriceManager.addBid(bidFloor, adUnitId)
                            }
                            onAdErrorCode(error.code, error.message)
                        }
                    })
                }.onFailure {
                    // Catches only exceptions thrown while starting the load, not errors AdMob
                    // reports later through onAdFailedToLoad.
                    onAdErrorCode(-10007, "ERROR_LOAD_EXCEPTION")
                }
            }
        } else {
            // Without an app context no request is made and the failure is reported at once.
            onAdErrorCode(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun isAdNull(): Boolean {
        return appOpenAd == null
    }

    override fun onPause() {

    }

    override fun show(activity: Activity?): Boolean {
        val ad = appOpenAd
        return if (ad != null) {
            // Callbacks are attached at show time, so every show call replaces the previous ones.
            ad.onPaidEventListener = FullScreenPaidListener(this, 0)
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    onAdAction()
                }

                override fun onAdDismissedFullScreenContent() {
                    onAdClosed()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    onAdShowFailed(error.code, error.message)
                }

                override fun onAdImpression() {
                    // The impression callback, not the full-screen-shown callback, drives
                    // onAdShowed.
                    onAdShowed()
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            ad.show(activity!!)
            true
        } else {
            false
        }
    }

    override fun destroy() {
        // Clearing the reference makes isAdNull true and later show calls return false.
        appOpenAd = null
    }
}
