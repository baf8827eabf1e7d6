/*
 * Adapts a Facebook native ad to the SDK's adapter interface. show() creates and loads the ad with
 * a bid payload from the options map and a listener whose callbacks report load, errors, clicks
 * and impressions through the base class. showNativeAd() later binds the loaded ad into the
 * caller's NativeAdView and places it in a container. The adapter holds a single NativeAd in
 * nativeAd: show() replaces it, and load() and destroy() release it and clear the field.
 */
package com.mitavio.sdk

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.mitavio.sdk.api.OMAdSdk
import com.mitavio.sdk.api.nativead.NativeAdView

class FacebookNativeAdapter : AbstractAdAdapter {
    var nativeAd: NativeAd? = null

    internal constructor(listener: AdEventListener) : super(listener)

    /**
     * placementKey is passed as the Facebook placement id; the bid string is read from options
     * under a fixed key and becomes the text "null" when that key is absent.
     */
    override fun show(placementKey: String, options: HashMap<String, Any>) {
        val ctx = OMAdSdk.getAppContext()
        val instance = NativeAd(ctx, placementKey)
        nativeAd = instance
        try {
            // A synchronous throw while building or starting the load is reported as error -10007;
            // later failures arrive through FacebookAdListener.onError.
            instance.loadAd(instance.buildLoadAdConfig()
                .withBid("${options["B7bTdaPaT"]}")
                .withAdListener(FacebookAdListener())
                .build())
        } catch (t: Throwable) {
            onAdErrorCode(-10007, "ERROR_LOAD_EXCEPTION")
        }
    }

    /**
     * Returns false when no ad is held or when any step throws, and true once the ad layout is in
     * the container.
     */
    override fun showNativeAd(container: ViewGroup, adView: NativeAdView): Boolean {
        val ad = nativeAd ?: return false
        return try {
            // adView is detached from any earlier parent first, because a view can have only one
            // parent and it is added under adRoot below.
            val parent = adView.parent
            if (parent is ViewGroup) parent.removeView(adView)
            container.visibility = View.VISIBLE
            adView.visibility = View.VISIBLE
            // Clears any earlier registration before the views are registered again.
            ad.unregisterView()
            // Prefers the application context and falls back to the view's own context.
            val baseCtx: Context? = OMAdSdk.getAppContext() ?: adView.context
            val adRoot = NativeAdLayout(baseCtx)
            val clickList = mutableListOf<View>()

            // The media and icon holders are emptied, and each slot view that is present becomes
            // clickable; text slots are filled only when they are TextViews.
            adView.mediaView?.let {
                it.removeAllViews()
                clickList.add(it)
            }
            adView.adIconView?.let {
                it.removeAllViews()
                clickList.add(it)
            }
            adView.titleView?.let {
                if (it is TextView) it.text = ad.advertiserName
                clickList.add(it)
            }
            adView.descView?.let {
                if (it is TextView) it.text = ad.adBodyText
                clickList.add(it)
            }
            adView.callToActionView?.let {
                if (it is TextView) it.text = ad.adCallToAction
                clickList.add(it)
            }

            // New MediaViews go into the emptied holders and are passed to
            // registerViewForInteraction as the media and icon targets.
            val mediaViewAdv = MediaView(adView.context)
            val adIcon = MediaView(adView.context)
            adView.mediaView?.addView(mediaViewAdv)
            adView.adIconView?.addView(adIcon)

            // The ad options view is pinned top-right inside adView and raised above its other
            // children.
            val optionsView = AdOptionsView(adView.context, ad, adRoot)
            val optionsParam = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            optionsParam.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            optionsParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            adView.addView(optionsView, optionsParam)
            optionsView.bringToFront()

            val adParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            adParams.addRule(RelativeLayout.END_OF)
            adRoot.addView(adView, adParams)

            // Registration uses adRoot, which now wraps adView, with clickList as the clickable
            // views.
            ad.registerViewForInteraction(adRoot, mediaViewAdv, adIcon, clickList)
            NativeAdBase.NativeComponentTag.tagView(adIcon, NativeAdBase.NativeComponentTag.AD_ICON)
            adView.titleView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_TITLE) }
            adView.descView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_BODY) }
            adView.callToActionView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION) }

            // The container's old children are removed so that only this ad layout remains, at
            // full width.
            container.removeAllViews()
            val rootParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            rootParams.addRule(RelativeLayout.END_OF)
            container.addView(adRoot, rootParams)
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    override fun load() {
        // Unlike destroy(), this destroys the ad without first unregistering its views.
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun destroy() {
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun isReady(): Boolean {
        return nativeAd == null
    }

    /**
     * Routes SDK callbacks to the base-class reporters: a load reports code 11 and then a show, a
     * click reports an action, and a logged impression reports an impression.
     */
    inner class FacebookAdListener : NativeAdListener {
        override fun onMediaDownloaded(ad: Ad) {
        }

        override fun onError(ad: Ad, error: AdError) {
            val code = error.errorCode
            val message = error.errorMessage
            // The SDK's error code and message are passed through unchanged.
            onAdErrorCode(code, message)
        }

        override fun onAdLoaded(ad: Ad) {
            reportCode(11)
            reportShow()
        }

        override fun onAdClicked(ad: Ad) {
            onAdAction()
        }

        override fun onLoggingImpression(ad: Ad) {
            reportImpression()
        }
    }
}
