/*
 * Wraps a TopOn ATBannerView as a BannerAdapter2. loadAd builds the view once, sized to the screen
 * width, attaches two listeners and starts a load; showAd moves the loaded view into the caller's
 * container. BannerEventListener turns the view's callbacks into report calls, choosing the price
 * to report, and uses the forbiddenNetworks set on the adapter registered under 26 to reject a
 * second successful load for the same placement. AdSourceStatusListener reports per-source bid
 * prices and stores ecpm, which onBannerLoaded falls back to. destroyAd detaches the listeners and
 * clears the view, so a later loadAd builds a fresh one.
 */
package com.mitavio.sdk

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.admob.AdmobATBannerAdapter
import com.mitavio.sdk.api.OMAdSdk
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * TopOn Banner adapter.
 */
class AnythinkBannerAd(
    adEventListener: AdEventListener
) : BannerAdapter2(adEventListener) {

    /**
     * Created on the first loadAd and reused afterwards; null after destroyAd, which makes showAd
     * return false.
     */
    private var bannerView: ATBannerView? = null
    private var placementId: String = ""
    private var requestId: String = ""
    /**
     * Bid price stored by AdSourceStatusListener for sources mapped to network 4; read by
     * onBannerLoaded when the reflected price is zero or missing.
     */
    private var ecpm: Double = 0.0
    /**
     * Height given to the view when showAd adds it to a container; set on every loadAd.
     */
    private var bannerHeight: Int = 0

    override fun loadAd(
        placementId: String,
        flag: Boolean,
        payload: HashMap<String, Any>
    ) {
        AnythinkInitAdapter.ForbidUpdater.updateForbidList(false)
        this.placementId = placementId
        // A missing request_id becomes an empty string, which is later passed to TopOnReporter.
        this.requestId = payload["request_id"]?.toString() ?: ""
        val context = OMAdSdk.getAppContext()
        // Without an application context no view can be built, so the load is reported as failed
        // with -10008 and nothing else happens.
        if (context == null) {
            reportError(-10008, "ERROR_LOAD_NULL")
            return
        }

        val screenWidth = context.resources.displayMetrics.widthPixels
        // Fixed width-to-height ratio of 6.4; for example, a 1080 px wide screen gives 1080 / 6.4
        // = 168.75, truncated to 168 px.
        bannerHeight = (screenWidth / 6.4f).toInt()

        // Listeners and local extras are set only when the view is created, so later calls keep
        // the placement id the view was built with.
        if (bannerView == null) {
            bannerView = ATBannerView(context).apply {
                setPlacementId(placementId)
                layoutParams = FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // The adaptive width subtracts a per-placement offset from SdkState; 1080 px with an
            // offset of 40 gives 1040, and with no offset the full width is used.
            val offset = SdkState.bannerOffsets[placementId] ?: 0
            val localParams = mapOf(
                "adaptive_type" to 0,
                "adaptive_orientation" to 0,
                "adaptive_width" to (screenWidth - offset)
            )
            bannerView?.setLocalExtra(localParams)
            bannerView?.setAdSourceStatusListener(AdSourceStatusListener(this, placementId))
            bannerView?.setBannerAdListener(BannerEventListener(this, placementId))
        }

        // 当前广告未就绪时，从缓存中移除该广告位
        val currentStatus = bannerView?.checkAdStatus()
        // A stale, non-ready ad lifts the placement's block so that the coming load is not
        // rejected as a duplicate.
        if (currentStatus != null && !currentStatus.isReady) {
            removeFromCache()
        }

        // The fallback error is reported only when bannerView is still null at this point.
        bannerView?.loadAd() ?: reportError(-10008, "ERROR_LOAD_NULL")
    }

    /**
     * Lifts the placement's block before showing, so a later load can succeed again; returns false
     * only when no view exists.
     */
    override fun showAd(activity: Activity, container: ViewGroup): Boolean {
        reportMessage(null)
        removeFromCache()
        val view = bannerView ?: return false
        // A view can have only one parent, so it is detached from any earlier container before
        // addView.
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
        container.visibility = View.VISIBLE
        container.removeAllViews()
        container.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight)
        )
        return true
    }

    override fun destroyAd() {
        // Listeners are cleared first so that destroy cannot deliver callbacks back into this
        // adapter.
        bannerView?.setBannerAdListener(null)
        bannerView?.setAdSourceStatusListener(null)
        (bannerView?.parent as? ViewGroup)?.removeView(bannerView)
        bannerView?.destroy()
        bannerView = null
    }

    /**
     * Returns true both for a missing view and for a non-ready one; a non-ready view also lifts
     * the placement's block.
     */
    override fun isNotReady(): Boolean {
        if ((bannerView?.checkAdStatus()?.isReady == false)) {
            removeFromCache()
        }
        return bannerView?.checkAdStatus()?.isReady != true
    }

    override fun resetState() {
        reportMessage(null)
        removeFromCache()
    }

    /**
     * Undoes the add made in onBannerLoaded, letting the next load for this placement through.
     */
    fun removeFromCache() {
        (AdapterRegistry.INSTANCE.getAdapter(26) as? AnythinkInitAdapter)?.forbiddenNetworks?.remove(placementId)
    }

    class BannerEventListener(
        private val owner: AnythinkBannerAd,
        private val placementId: String
    ) : ATBannerExListener {
        /**
         * The price defaults to ATAdInfo.ecpm; sources mapped to network 4 instead take a
         * reflected bid price, and the result also becomes customAdxEcpm.
         */
        override fun onBannerLoaded() {
            val info = owner.bannerView?.checkAdStatus()?.atTopAdInfo
            var bannerPrice = 0.0
            var customAdxEcpm = 0.0

            if (info != null) {
                bannerPrice = info.ecpm
                if (AdPriceUtils.mapNetworkId(info.networkFirmId) == 4) {
                    try {
                        // 通过反射读取 AdMob 的竞价价格
                        val adapterField = info.javaClass.getDeclaredField("a").apply { isAccessible = true }
                        // Reads private fields of the AdMob adapter's unit group by reflection;
                        // any exception or missing object yields a price of 0.0.
                        val unitGroup = (adapterField.get(info) as? AdmobATBannerAdapter)?.unitGroupInfo
                        bannerPrice = unitGroup?.let {
                            val field = it.javaClass.getDeclaredField("M").apply { isAccessible = true }
                            field.getDouble(it)
                        } ?: 0.0
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        bannerPrice = 0.0
                    }

                    // Fallback chain: the reflected price, then the ecpm from the bidding
                    // callback, then searchBidPrice with bounds 2.5 and 20.5.
                    if (bannerPrice <= 0.0) bannerPrice = if (owner.ecpm > 0) owner.ecpm else AdPriceUtils.searchBidPrice(info.placementId, 2.5, 20.5)
                    customAdxEcpm = bannerPrice
                }
            }

            // Revenue is reported before the duplicate check, so a rejected load still reports it.
            owner.reportRevenue(bannerPrice)

            // 检查拉黑
            if ((AdapterRegistry.INSTANCE.getAdapter(26) as? AnythinkInitAdapter)?.forbiddenNetworks?.contains(placementId) == true) {
                owner.reportError(-10009, "ERROR_LOAD_TWICE_ERROR")
                return
            }

            if (info != null) {
                // A custom AdMob fill is reported as error 3 and is not added to the block set.
                if (AdPriceUtils.isAdmobCustom(info.extInfoMap)) {
                    owner.reportMessage(null)
                    owner.reportError(3, "load failed custom")
                    return
                }

                // 只有成功才拉黑
                (AdapterRegistry.INSTANCE.getAdapter(26) as? AnythinkInitAdapter)?.forbiddenNetworks?.add(owner.placementId)

                // For firm id 2 the reported price is customAdxEcpm, which stays 0.0 unless that
                // id mapped to 4 above.
                if (info.networkFirmId == 2) {
                    owner.reportPrice(customAdxEcpm)
                } else {
                    owner.reportPrice(info.ecpm)
                }
                owner.reportCode(AdPriceUtils.mapNetworkId(info.networkFirmId))
                owner.reportShow()
                owner.bannerView?.let { TopOnReporter.reportToTopOn(it, AdPriceUtils.mapNetworkId(info.networkFirmId), AdType.TYPE_BANNER,owner.requestId) }
            } else {
                owner.reportError(2, "load failed")
            }
        }

        override fun onBannerFailed(adError: AdError?) {
            AdListenerWrapper.reportZeroRevenue(owner)
            // A missing error gives 100, and so does a code that fails toInt.
            val code = try {
                adError?.code?.toInt() ?: 100
            } catch (e: Exception) {
                100
            }
            owner.reportError(code, adError?.desc)
        }

        override fun onBannerShow(adInfo: ATAdInfo?) {
            owner.reportAdShown()
            owner.reportAdInfo(AdPriceUtils.toPriceInfo(adInfo))
        }

        override fun onBannerClicked(adInfo: ATAdInfo?) {
            owner.reportClick()
        }

        override fun onBannerClose(adInfo: ATAdInfo?) {
            owner.reportClosed()
        }

        /**
         * Each auto-refresh is reported as a new show carrying its own price info.
         */
        override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
            owner.reportAdShown()
            owner.reportAdInfo(AdPriceUtils.toPriceInfo(adInfo))
        }

        override fun onBannerAutoRefreshFail(adError: AdError?) {

        }

        override fun onDeeplinkCallback(
            isRefresh: Boolean,
            adInfo: ATAdInfo?,
            isSuccess: Boolean
        ) {

        }

        override fun onDownloadConfirm(
            p0: Context,
            adInfo: ATAdInfo,
            p2: ATNetworkConfirmInfo?
        ) {

        }
    }

    class AdSourceStatusListener(
        private val owner: AnythinkBannerAd,
        placementId: String
    ) : ATAdSourceStatusListener {

        override fun onAdSourceAttempt(info: ATAdInfo?) {

        }

        override fun onAdSourceBiddingAttempt(info: ATAdInfo?) {

        }

        override fun onAdSourceBiddingFilled(info: ATAdInfo?) {
            // A null info is treated as firm id 26 before mapping.
            val targetNetwork = AdPriceUtils.mapNetworkId(info?.networkFirmId ?: 26)
            if (AdPriceUtils.mapNetworkId(info?.networkFirmId ?: 26) == 4) {
                if (info != null) {
                    // For network 4 the price is read by reflection from the view 30 ms later on
                    // GlobalScope, then stored in ecpm for onBannerLoaded.
                    GlobalScope.launch {
                        delay(30)
                        val view = owner.bannerView
                        if (view != null) {
                            owner.ecpm = AdPriceUtils.findEcpmByReflection(view, info, "d")
                            owner.reportPriceAndRank(owner.ecpm, 4) // 手动上报
                        } else {
                            owner.reportPriceAndRank(0.0, 4)
                        }
                    }
                } else {
                    owner.reportPriceAndRank(0.0, 4)
                }
            } else {
                owner.reportPriceAndRank(info?.ecpm ?: 0.0, targetNetwork)
            }
        }

        override fun onAdSourceBiddingFail(info: ATAdInfo?, error: AdError?) {
            val targetNetwork = AdPriceUtils.mapNetworkId(info?.networkFirmId ?: 26)
            // A failed bid only notifies the listener with the mapped network id.
            owner.listener?.onAdStatusChanged(targetNetwork)
        }
        override fun onAdSourceLoadFilled(info: ATAdInfo?) {          }
        override fun onAdSourceLoadFail(info: ATAdInfo?, error: AdError?) {          }
    }

}
