/*
 * Adapts a native ad SDK to AbstractAdAdapter by loading ads, binding them into a NativeAdView and
 * reporting events back through the base class's report methods. show() creates or reuses one
 * ATNative, which has a load listener and a source-status listener, and then requests an ad. The
 * listeners report bid price, revenue, network code and errors, and showNativeAd() later binds the
 * loaded material. The fields atNative, nativeAd, ecpm, placementId and requestId are shared by
 * the adapter and its listeners. The forbiddenNetworks set in AnythinkInitAdapter marks a
 * placement as loaded: a load adds it, while showing, destroying or a not-ready status removes it.
 */
package com.mitavio.sdk

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.mitavio.sdk.api.OMAdSdk
import com.mitavio.sdk.api.nativead.NativeAdView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The ATNative is created only when atNative is null, which is initially and after load() or
 * destroy(). Later show() calls reuse it together with the listeners built at creation.
 */
class AnythinkNativeAdapter(l: AdEventListener?) : AbstractAdAdapter(l) {

    private var atNative: ATNative? = null
    var placementId: String? = null
    private var nativeAd: NativeAd? = null
    /**
     * Holds the price found during bidding for mapped network code 4. show() resets it to 0.0, and
     * onNativeAdLoaded uses it only when it is above zero.
     */
    private var ecpm: Double = 0.0
    /**
     * Set from ext["request_id"], or an empty string when that key is absent. It is passed to
     * TopOnReporter when the ad is shown.
     */
    var requestId: String? = null

    override fun show(p: String?, ext: HashMap<String, Any?>) {
        AnythinkInitAdapter.ForbidUpdater.updateForbidList(false)
        placementId = p
        requestId = ext["request_id"]?.toString() ?: ""
        // Resetting here stops a price from an earlier request from being reused by
        // onNativeAdLoaded for this one.
        ecpm = 0.0

        // Without an app context nothing is created or requested, and error -10008 is reported
        // instead.
        OMAdSdk.getAppContext()?.let { context ->
            if (atNative == null) {
                // Both listeners capture p from the first show() only. NativeLoadListener checks
                // forbiddenNetworks with that captured id but adds owner.placementId, so the two
                // differ if a later show() passes another placement.
                atNative = ATNative(context, p, NativeLoadListener(this@AnythinkNativeAdapter, p)).apply {
                    setAdSourceStatusListener(AdSourceListener(this@AnythinkNativeAdapter, p))
                }
            }
            // If the existing ATNative reports a status that is not ready, the placement is
            // dropped from the forbidden set so the new load is not rejected as a second load.
            atNative?.checkAdStatus()?.takeIf { !it.isReady }?.let { removeFromCache() }

            val extraMap = mutableMapOf<String, Any>()
            // A new map is built on every request, and it always sets ad_choices_placement to 1.
            extraMap["ad_choices_placement"] = 1

            atNative?.setLocalExtra(extraMap)
            atNative?.makeAdRequest()
        } ?: reportError(-10008, "ERROR_LOAD_NULL")
    }

    override fun showNativeAd(container: ViewGroup, nativeAdView: NativeAdView): Boolean {
        reportMessage(null)
        // Clearing the placement here lets the next load pass the forbidden-set check in
        // onNativeAdLoaded.
        removeFromCache()

        // If atNative is null, nativeAd keeps its previous value, which is null after load() or
        // destroy(), and the method returns false.
        atNative?.let { na ->
            nativeAd = na.nativeAd
            if (AdPriceUtils.isAdmobCustom(atNative?.checkAdStatus()?.atTopAdInfo?.extInfoMap))
                atNative?.nativeAd
        }

        nativeAd?.let { ad ->
            TopOnReporter.reportToTopOn(ad, AdPriceUtils.mapNetworkId(ad.adInfo.networkFirmId), AdType.TYPE_NATIVE, requestId)
            // The caller's view is added into nativeAdView2 further down, and Android throws if a
            // view that already has a parent is added again.
            if (nativeAdView.parent is ViewGroup)
                (nativeAdView.parent as ViewGroup).removeView(nativeAdView)

            container.visibility = View.VISIBLE
            nativeAdView.visibility = View.VISIBLE

            ad.setNativeEventListener(NativeEventListener(this@AnythinkNativeAdapter))
            ad.setDislikeCallbackListener(DislikeListener(this@AnythinkNativeAdapter))

            // Express ads, or ads without material, skip binding and return false. Only
            // self-rendered material is placed into the caller's views.
            if (!ad.isNativeExpress && null != ad.adMaterial) {
                try {
                    // The app context is preferred, falling back to the context of the caller's
                    // view.
                    val context = OMAdSdk.getAppContext() ?: nativeAdView.context
                    val nativeAdView2 = ATNativeAdView(context)
                    val layoutParams2 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT)
                    // The container is emptied so it holds only the new ATNativeAdView, centred in
                    // the container.
                    container.removeAllViews()
                    container.addView(nativeAdView2, layoutParams2)

                    val atNativePrepareInfo = ATNativePrepareInfo()
                    val material = ad.adMaterial

                    val clickViews = arrayListOf<View>()

                    val title = material.title
                    // Title, description and call-to-action follow the same rule. A slot is shown
                    // and registered for prepare and clicks only when its text is non-empty, the
                    // text is set only if the slot is a TextView, and otherwise the slot becomes
                    // GONE.
                    nativeAdView.titleView?.run {
                        if (!title.isNullOrEmpty()) {
                            if (this is TextView) text = title
                            atNativePrepareInfo.titleView = this
                            clickViews.add(this)
                            visibility = View.VISIBLE
                        } else visibility = View.GONE
                    }

                    val descriptionText = material.descriptionText
                    nativeAdView.descView?.run {
                        if (!descriptionText.isNullOrEmpty()) {
                            if (this is TextView) text = descriptionText
                            atNativePrepareInfo.descView = this
                            clickViews.add(this)
                            visibility = View.VISIBLE
                        } else visibility = View.GONE
                    }

                    val callToActionText = material.callToActionText
                    nativeAdView.callToActionView?.run {
                        if (!callToActionText.isNullOrEmpty()) {
                            if (this is TextView) text = callToActionText
                            atNativePrepareInfo.ctaView = this
                            clickViews.add(this)
                            visibility = View.VISIBLE
                        } else visibility = View.GONE
                    }

                    val adIconView = material.adIconView
                    val iconUrl = material.iconImageUrl

                    // The icon view supplied by the SDK wins. Otherwise iconImageUrl is loaded
                    // into an ATNativeImageView, and if neither exists the slot goes INVISIBLE,
                    // keeping its space rather than collapsing.
                    nativeAdView.adIconView?.run {
                        removeAllViews()
                        val imageView = ATNativeImageView(nativeAdView.context)
                        when {
                            adIconView != null -> {
                                run {
                                    addView(adIconView)
                                }
                                atNativePrepareInfo.iconView = adIconView
                                clickViews.add(adIconView)
                                visibility = View.VISIBLE
                            }
                            !TextUtils.isEmpty(iconUrl) -> {
                                run {
                                    addView(imageView)
                                }
                                imageView.setImage(iconUrl)
                                atNativePrepareInfo.iconView = imageView
                                clickViews.add(imageView)
                                visibility = View.VISIBLE
                            }
                            else -> visibility = View.INVISIBLE
                        }
                    }

                    // The media container is new on each call. It is filled with the network media
                    // view first, then with the main image URL, and is hidden when neither exists.
                    val mediaContainer = FrameLayout(nativeAdView.context)
                    val mediaView = material.getAdMediaView(mediaContainer)
                    val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    mediaContainer.removeAllViews()
                    if (null != mediaView) {
                        // getAdMediaView may return a view that is already attached elsewhere, so
                        // it is detached before being added to mediaContainer.
                        if (mediaView.parent != null) {
                            (mediaView.parent as ViewGroup).removeView(mediaView)
                        }
                        params.gravity = Gravity.CENTER
                        mediaView.layoutParams = params
                        mediaContainer.addView(mediaView, params)
                        // The network media view is added to the click list only, while a main
                        // image is also set as mainImageView on the prepare info.
                        clickViews.add(mediaView)
                        mediaContainer.visibility = View.VISIBLE
                    } else if (!TextUtils.isEmpty(material.mainImageUrl)) {
                        val imageView2 = ATNativeImageView(nativeAdView.context)
                        imageView2.setImage(material.mainImageUrl)
                        imageView2.layoutParams = params
                        mediaContainer.addView(imageView2, params)
                        atNativePrepareInfo.mainImageView = imageView2
                        clickViews.add(imageView2)
                        mediaContainer.visibility = View.VISIBLE
                    } else {
                        mediaContainer.removeAllViews()
                        mediaContainer.visibility = View.GONE
                    }

                    val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

                    // If the caller's view has no mediaView slot, the media container is built but
                    // never attached.
                    nativeAdView.mediaView?.addView(mediaContainer, layoutParams)

                    atNativePrepareInfo.setClickViewList(clickViews)

                    // The caller's view now sits inside the SDK's ATNativeAdView, which in turn
                    // sits inside the container.
                    nativeAdView2.addView(nativeAdView)

                    // The ad is rendered into the wrapper first, and then prepare() registers the
                    // collected views and click list on it.
                    ad.renderAdContainer(nativeAdView2, nativeAdView)
                    ad.prepare(nativeAdView2, atNativePrepareInfo)
                    return true
                } catch (t: Throwable) {
                    t.printStackTrace()
                    return false
                }
            }
            return false
        } ?: return false
    }

    /**
     * References are dropped without destroying them, so the next show() builds a fresh ATNative
     * and listeners.
     */
    override fun load() {
        nativeAd = null
        atNative = null
    }

    override fun isReady(): Boolean {
        // As in show(), a not-ready status removes the placement from the forbidden set.
        atNative?.checkAdStatus()?.takeIf { !it.isReady }?.let { removeFromCache() }
        return atNative?.checkAdStatus()?.isReady != true
    }

    override fun destroy() {
        reportMessage(null)
        val extInfoMap = atNative?.checkAdStatus()?.atTopAdInfo?.extInfoMap
        if (AdPriceUtils.isAdmobCustom(extInfoMap))
            atNative?.nativeAd?.destory()
        removeFromCache()
        // The ad taken in showNativeAd is destroyed, and then both references are cleared so
        // show() starts over.
        nativeAd?.destory()
        nativeAd = null
        atNative = null
    }

    /**
     * This does nothing when the registry has no AnythinkInitAdapter under 26 or the placement is
     * not in its set.
     */
    fun removeFromCache() {
        (AdapterRegistry.INSTANCE.getAdapter(26) as? AnythinkInitAdapter)?.forbiddenNetworks?.remove(placementId)
    }

    private class AdSourceListener(private val owner: AnythinkNativeAdapter, placementId: String?) : ATAdSourceStatusListener {
        /**
         * Only the bidding fail and filled callbacks act, and the attempt and load callbacks are
         * left empty.
         */
        override fun onAdSourceAttempt(itemInfo: ATAdInfo?) {

        }

        override fun onAdSourceBiddingAttempt(itemInfo: ATAdInfo?) {

        }

        override fun onAdSourceBiddingFail(itemInfo: ATAdInfo?, error: AdError?) {
            // When itemInfo is null, 26 is passed to mapNetworkId instead of a firm id.
            val code = AdPriceUtils.mapNetworkId(itemInfo?.networkFirmId ?: 26)
            owner.listener?.onAdStatusChanged(code)
        }

        override fun onAdSourceBiddingFilled(itemInfo: ATAdInfo?) {
            val code = AdPriceUtils.mapNetworkId(itemInfo?.networkFirmId ?: 26)
            // For mapped code 4, the price is read by reflection from atNative 30 ms later, stored
            // in ecpm and reported with code 4. Other codes report itemInfo.ecpm directly, for
            // example 0.8 with its code, or 0.0 when itemInfo is null.
            if (code == 4) {
                // For this network the price is read from the loaded ad shortly after bidding
                itemInfo?.let { itemInfo ->
                    GlobalScope.launch {
                        // GlobalScope is not tied to the adapter's life, so if destroy() or load()
                        // cleared atNative during the delay, 0.0 is reported.
                        delay(30)
                        owner.atNative?.let { nativeAd ->
                            owner.ecpm = AdPriceUtils.findEcpmByReflection(nativeAd, itemInfo, "d")
                            owner.reportPriceAndRank(owner.ecpm, 4)
                        } ?: run {
                            owner.reportPriceAndRank(0.0, 4)
                        }
                    }
                } ?: owner.reportPriceAndRank(0.0, 4)
            } else
                owner.reportPriceAndRank(itemInfo?.ecpm ?: 0.0, code)
        }

        override fun onAdSourceLoadFail(itemInfo: ATAdInfo?, error: AdError?) {

        }

        override fun onAdSourceLoadFilled(itemInfo: ATAdInfo?) {

        }
    }

    private class NativeEventListener constructor(private val owner: AnythinkNativeAdapter) : ATNativeEventExListener {
        override fun onAdImpressed(nativeAdView: ATNativeAdView?, entity: ATAdInfo?) {
            // Each impression reports shown, and it also reports price info when the SDK supplies
            // the ad info.
            owner.reportAdShown()
            entity?.let { owner.reportAdInfo(AdPriceUtils.toPriceInfo(it)) }
        }

        override fun onAdClicked(nativeAdView: ATNativeAdView?, entity: ATAdInfo?) {
            owner.reportClick()
        }

        override fun onAdVideoStart(nativeAdView: ATNativeAdView?) {
        }

        override fun onAdVideoEnd(nativeAdView: ATNativeAdView?) {
        }

        override fun onAdVideoProgress(nativeAdView: ATNativeAdView?, progress: Int) {
        }

        override fun onDeeplinkCallback(nativeAdView: ATNativeAdView?, entity: ATAdInfo?, isSuccess: Boolean) {
        }
    }

    private class DislikeListener constructor(private val owner: AnythinkNativeAdapter) : ATNativeDislikeListener() {
        override fun onAdCloseButtonClick(nativeAdView: ATNativeAdView?, entity: ATAdInfo?) {
            // The close button of the dislike callback is reported as a close.
            owner.reportClosed()
        }
    }

    private class NativeLoadListener(private val owner: AnythinkNativeAdapter, private val placementId: String?) : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            val atTopAdInfo = owner.atNative?.checkAdStatus()?.atTopAdInfo
            // The price defaults to the top ad's ecpm, or 0.0 when there is no top ad info.
            var price = atTopAdInfo?.ecpm ?: 0.0
            atTopAdInfo?.let {
                val networkId = AdPriceUtils.mapNetworkId(atTopAdInfo.networkFirmId)
                // For mapped code 4, a bidding price such as 1.2 is reused as is. When ecpm is
                // still 0.0, searchBidPrice(placementId, 2.5, 20.5) is stored in ecpm and used
                // instead.
                if (networkId == 4) {
                    if (owner.ecpm > 0.0) {
                        price = owner.ecpm
                    } else {
                        owner.ecpm = AdPriceUtils.searchBidPrice(atTopAdInfo.placementId, 2.5, 20.5)
                        price = owner.ecpm
                    }
                }
            }
            // Revenue is reported before the duplicate and custom checks, so loads rejected below
            // still report it.
            owner.reportRevenue(price)

            // A placement still in the forbidden set has not been shown or cleared since its last
            // load, so error -10009 is reported and nothing else happens.
            if ((AdapterRegistry.INSTANCE.getAdapter(26) as? AnythinkInitAdapter)?.forbiddenNetworks?.contains(placementId) == true) {
                owner.reportError(-10009, "ERROR_LOAD_TWICE_ERROR")
                return
            }

            atTopAdInfo?.let {
                // Ads whose extra info is classed as custom by isAdmobCustom are reported as error
                // 3 and are never added to the forbidden set.
                if (AdPriceUtils.isAdmobCustom(atTopAdInfo.extInfoMap)) {
                    owner.reportMessage(null)
                    val extInfoMap = owner.atNative?.checkAdStatus()?.atTopAdInfo?.extInfoMap
                    if (AdPriceUtils.isAdmobCustom(extInfoMap))
                        owner.atNative?.nativeAd
                    owner.reportError(3 , "load failed custom")
                    return
                }

                (AdapterRegistry.INSTANCE.getAdapter(26) as? AnythinkInitAdapter)?.forbiddenNetworks?.add(owner.placementId)

                // The placement has just been added to the forbidden set. Raw firm id 2 reports
                // the stored ecpm and other ids report the top ad's ecpm, followed by the mapped
                // code and show.
                when (atTopAdInfo.networkFirmId) {
                    2 -> owner.reportPrice(owner.ecpm)
                    else -> owner.reportPrice(atTopAdInfo.ecpm)
                }
                owner.reportCode(AdPriceUtils.mapNetworkId(atTopAdInfo.networkFirmId))
                owner.reportShow()
            } ?: owner.reportError(2, "load failed")
        }

        override fun onNativeAdLoadFail(error: AdError?) {
            // Zero revenue is reported first. The error code defaults to 100 when the error is
            // null or its code cannot be converted to an Int.
            AdListenerWrapper.reportZeroRevenue(owner)
            val code = try {
                error?.code?.toInt() ?: 100
            } catch (e: Exception) {
                100
            }
            owner.reportError(code, error?.desc)
        }
    }
}
