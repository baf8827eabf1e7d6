package com.mitavio.sdk

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mitavio.sdk.api.OMAdSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdMobBannerAdapter(adListener: AdEventListener) : BannerAdapter2(adListener) {
    @JvmField var adView: AdView? = null
    private var shown = false
    @JvmField var adSourceId: String? = null
    private var impressionPending = false
    private var sizeOffset = 0
    private var requestId: String? = null

    /** Bid parsed from the load extras, divided by 100; 0.0 when absent. */
    @JvmField var bid: Double = 0.0
    private var bidPriceUsd: String? = null
    @JvmField var convertedBid: Double = 0.0

    override fun loadAd(
        adPositionId: String,
        isBidding: Boolean,
        extra: HashMap<String, Any?>
    ) {
        try {
            bidPriceUsd = extra["dpBoKzy2"]?.toString()
            if (bidPriceUsd?.isNotEmpty() == true) {
                bid = bidPriceUsd!!.toDouble() / 100
            }
            extra["type_banner"]?.let { sizeOffset = (it as Number).toInt() }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        requestId = extra["request_id"] as? String ?: ""

        val context = OMAdSdk.getAppContext()
            ?: OMAdSdk.getAppContext()
        if (context == null) {
            notifyLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            try {
                shown = false
                adView = AdView(context)
                val offset = SdkState.bannerOffsets.get(adPositionId) ?: 0
                adView?.let { view ->
                    // Anchored adaptive banner sized to the screen width in dp, minus the configured offset
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    view.setAdSize(
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            context,
                            (metrics.widthPixels / metrics.density).toInt() - offset
                        )
                    )
                }
                adView?.adUnitId = adPositionId
                val owner = this@AdMobBannerAdapter
                adView?.setAdListener(object : AdListener() {

                    private var clicked = false
                    override fun onAdClicked() {
                        super.onAdClicked()
                        clicked = true
                        owner.notifyAdClicked()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        clicked = false
                        owner.notifyAdClosed()
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        val bidVal = owner.bid
                        if (bidVal > 1.0e-9) {
                            PriceManager.addBid(bidVal, adPositionId)
                        }
                        owner.notifyLoadFailed(p0.code, p0.message)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        clicked = false
                        if (owner.shown) {
                            owner.notifyAdShown()
                        } else {
                            owner.impressionPending = true
                        }
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        val adapterResponseInfo = owner.adView?.getResponseInfo()?.getLoadedAdapterResponseInfo()
                        owner.adSourceId = adapterResponseInfo?.adSourceId ?: ""
                        val cached = EcpmCache.getEcpm(adPositionId)
                        val bidVal = owner.bid
                        if (bidVal > 1.0e-9) {
                            PriceManager.addWin(bidVal, adPositionId)
                            owner.convertedBid = PriceRounder.roundFloorPrice(owner.bid)
                            if (bidVal > cached) {
                                owner.setRevenue(bidVal)
                            } else {
                                owner.setRevenue(cached)
                            }
                        } else {
                            if (cached > 1.0e-9) {
                                owner.setRevenue(cached)
                            }
                        }
                        val numericNetworkId =
                            AdRequestFactory.resolveNetworkId(owner.adSourceId)
                        owner.setNetworkId(numericNetworkId)
                        owner.notifyAdLoaded()
                        owner.adView?.let { view ->
                            val netId = AdRequestFactory.resolveNetworkId(owner.adSourceId)
                            CoroutineLauncher.launch(view, netId, AdType.TYPE_BANNER, owner.requestId)
                        }
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        if (!clicked) {
                            owner.notifyAdClicked()
                        }
                        clicked = false
                    }
                })
                adView?.setOnPaidEventListener(NativeAdListener2(owner, adPositionId, 2))
                val request = AdRequestFactory.createBannerRequest(sizeOffset, bidPriceUsd)
                adView?.loadAd(request)

            } catch (t: Throwable) {
                notifyLoadFailed(
                    -10007,
                    "ERROR_LOAD_EXCEPTION"
                )
            }
        }
    }

    override fun showAd(activity: Activity, container: ViewGroup): Boolean {
        shown = true
        val view = adView ?: return false
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
        container.visibility = View.VISIBLE
        container.removeAllViews()
        container.addView(view)
        if (impressionPending) {
            impressionPending = false
            notifyAdShown()
        }
        return true
    }

    override fun destroyAd() {
        GlobalScope.launch(Dispatchers.Main) {
            if (adView?.parent is ViewGroup) {
                (adView?.parent as ViewGroup).removeAllViews()
            }

            adView?.destroy()
            adView = null
        }
        shown = false
        impressionPending = false
    }

    override fun isNotReady(): Boolean {
        return adView == null
    }

    override fun resetState() {
    }
}
