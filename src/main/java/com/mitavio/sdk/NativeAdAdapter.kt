/*
 * Loads one AdMob native ad per show call and binds it into the caller's layout. show parses a
 * price from the extras and then, on the main thread, builds an AdLoader with muted video and
 * hands loaded ads to NativeAdListener2. In the same step it maps AdMob callbacks onto the report
 * methods. showNativeAd wraps the caller's view in a new NativeAdView built from nativeAd and
 * places it in the target. load releases both again, so later binding attempts return false until
 * nativeAd is set anew.
 */
package com.mitavio.sdk

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.mitavio.sdk.api.OMAdSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** AdMob native ad adapter. */
internal class NativeAdAdapter(l: AdEventListener) : AbstractAdAdapter(l) {

    @JvmField var requestId: String? = null
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var nativeAdView: NativeAdView? = null
    /**
     * This value comes from ecpmText divided by 100. It stays unchanged when the text is empty or
     * cannot be parsed.
     */
    @JvmField var ecpm = 0.0
    @JvmField var adId: String? = null
    @JvmField var ecpmText: String = ""
    @JvmField var floorPrice: Double = -1.0

    override fun show(id: String, extras: HashMap<String, Any?>) {
        try {
            ecpmText = extras["dpBoKzy2"].toString()
            if (ecpmText.isNotEmpty()) {
                // For example, "250" gives an ecpm of 2.5.
                ecpm = ecpmText.toDouble() / 100
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // This becomes an empty string when the entry is missing or is not a String.
        requestId = extras["request_id"] as? String ?: ""
        // Without an app context nothing is loaded, and error -10008 is reported instead.
        OMAdSdk.getAppContext()?.let { oc ->
            GlobalScope.launch(Dispatchers.Main) {
                // Any exception while building or starting the load is reported as -10007 rather
                // than being thrown from the coroutine.
                try {
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val adOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions)
                            .setAdChoicesPlacement(1)
                            .build()
                    val adLoader: AdLoader.Builder =
                        AdLoader.Builder(oc, id).forNativeAd(NativeAdListener2(this@NativeAdAdapter, id, 0))
                            .withAdListener(object : AdListener() {
                                // A click can arrive through onAdClicked, through onAdOpened, or
                                // through both. This flag makes sure such a click is reported only
                                // once. Impressions and closes reset it.
                                private var clicked = false

                                override fun onAdClicked() {
                                    super.onAdClicked()
                                    clicked = true
                                    reportClick()
                                }

                                override fun onAdClosed() {
                                    super.onAdClosed()
                                    clicked = false
                                    reportClosed()
                                }

                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    super.onAdFailedToLoad(adError)
                                    // A failed load with a positive price hands that price and the
                                    // unit id to PriceManager before reporting the error. The 1e-9
                                    // threshold skips the default of 0.0.
                                    if (ecpm > 1e-9) PriceManager.addBid(ecpm, id)
                                    reportError(adError.code, adError.message)
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    clicked = false
                                    reportAdShown()
                                }

                                override fun onAdOpened() {
                                    super.onAdOpened()
                                    // An open without a preceding onAdClicked counts as a click.
                                    // After onAdClicked, the open only clears the flag.
                                    if (!clicked) {
                                        reportClick()
                                    }
                                    clicked = false
                                }
                            })
                            .withNativeAdOptions(adOptions)
                    val request = AdRequestFactory.createInterstitialRequest(ecpmText)
                    adLoader.build().loadAd(request)
                } catch (e: Throwable) {
                    reportError(-10007, "ERROR_LOAD_EXCEPTION")
                }
            }
        } ?: run {
            reportError(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun showNativeAd(target: ViewGroup, view: com.mitavio.sdk.api.nativead.NativeAdView): Boolean {
        // With no loaded ad there is nothing to bind, so this returns false.
        val ad = nativeAd ?: return false
        return try {
            // An Android view can have only one parent, so the view is detached before it is added
            // to nativeAdView below.
            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
            target.visibility = View.VISIBLE
            view.visibility = View.VISIBLE
            val context = OMAdSdk.getAppContext() ?: view.context
            nativeAdView = NativeAdView(context)
            // Each optional slot is filled with ad text when it is a TextView. Slots of any type
            // are registered with nativeAdView so the ad can use them.
            view.titleView?.let {
                if (it is TextView) it.text = ad.headline
                nativeAdView?.headlineView = it
            }
            view.descView?.let {
                if (it is TextView) it.text = ad.body
                nativeAdView?.bodyView = it
            }
            view.callToActionView?.let {
                if (it is TextView) {
                    it.text = ad.callToAction
                }
                nativeAdView?.callToActionView = it
            }
            // The media container is cleared and given a fresh MediaView that fills its width and
            // is centered.
            view.mediaView?.let {
                it.removeAllViews()
                val mediaView = MediaView(view.context)
                it.addView(mediaView)
                val rp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                rp.addRule(RelativeLayout.CENTER_IN_PARENT)
                mediaView.layoutParams = rp
                nativeAdView?.mediaView = mediaView
            }
            view.adIconView?.let {
                it.removeAllViews()
                val imageView = ImageView(view.context)
                it.addView(imageView)
                // addView has already given imageView default layout params, so they are not null
                // here.
                imageView.layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                imageView.layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
                ad.icon?.drawable?.let { image -> imageView.setImageDrawable(image) }
                nativeAdView?.iconView = imageView
            }
            // When the caller supplies no flag view, a 50 by 35 label reading "Ad" is created, set
            // as the advertiser view and added to the caller's view.
            view.adFlagView?.let {
                nativeAdView?.advertiserView = it
            } ?: run {
                val adFlag = TextView(view.context)
                val flagLP = RelativeLayout.LayoutParams(50, 35)
                flagLP.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                flagLP.setMargins(15, 0, 15, 0)
                adFlag.layoutParams = flagLP
                adFlag.setBackgroundColor(Color.argb(255, 234, 234, 234))
                adFlag.gravity = Gravity.CENTER
                adFlag.text = "Ad"
                adFlag.textSize = 10f
                adFlag.setTextColor(Color.argb(255, 45, 174, 201))
                nativeAdView?.advertiserView = adFlag
                adFlag.bringToFront()
                view.addView(adFlag)
            }
            // The asset views are assigned before setNativeAd is called.
            nativeAdView?.setNativeAd(ad)
            nativeAdView?.adChoicesView?.bringToFront()
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(17)
            nativeAdView?.addView(view, layoutParams)
            // The target's earlier children are removed, so it holds only this ad, at full width.
            target.removeAllViews()
            val adParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            adParams.addRule(17)
            target.addView(nativeAdView, adParams)
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * This destroys the view and the ad and clears nativeAd, so showNativeAd returns false
     * afterwards.
     */
    override fun load() {
        nativeAdView?.destroy()
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun destroy() {
    }

    override fun isReady(): Boolean {
        return nativeAd == null
    }
}
