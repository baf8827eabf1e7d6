/*
 * Wraps Pangle's PAGNativeAd for the SDK's adapter interface. show starts the Pangle load for the
 * placement and passes the payload's "ad_info" entry to NativeAdLoadListener. When the load
 * succeeds, the listener stores the ad in nativeAd, records any positive price and signals that
 * the ad is ready. showNativeAd needs that stored ad: it fills the caller's NativeAdView from the
 * ad data, registers the click and creative views with Pangle, and places the view in the given
 * container. load only clears nativeAd, and isReady always returns false.
 */
package com.mitavio.sdk

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.mitavio.sdk.api.nativead.NativeAdView

class PangleNativeAdAdapter(eventListener: AdEventListener) :
    AbstractAdAdapter(eventListener) {
    /**
     * Set only by NativeAdLoadListener.onAdLoaded. It is null before that, after load, and after a
     * load that returns no ad.
     */
    var nativeAd: PAGNativeAd? = null
    /**
     * Saved by show and passed to PangleNativeAdWrapper when the ad is rendered.
     */
    var placementId: String? = null

    override fun load() {
        nativeAd = null
    }

    override fun show(placementId: String, payload: HashMap<String, Any?>) {
        this.placementId = placementId
        // A missing key and a failed cast both give null. The load still goes ahead, but no price
        // can then be attached to ad info.
        val adInfoInner = try {
            payload["ad_info"] as OMAdInfoInner?
        } catch (e: Throwable) {
            null
        }

        PAGNativeAd.loadAd(placementId, PAGNativeRequest(), NativeAdLoadListener(this, adInfoInner))
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun showNativeAd(view: ViewGroup, adView: NativeAdView): Boolean {
        // Returns false before touching any view if the NativeAdView has no context; the icon
        // ImageView needs one.
        adView.context ?: return false

        if (nativeAd == null) {
            return false
        }

        // A new wrapper is made for each render. It receives Pangle's interaction callbacks
        // through PangleInteractionListener.
        val wrapper = PangleNativeAdWrapper(nativeAd!!, this, placementId)
        return try {
            wrapper.isPendingShow = true

            val nativeAdData = nativeAd!!.nativeAdData
            // Each text slot is filled only if it exists and is a TextView; views of any other
            // type are left as they are.
            adView.titleView?.let { titleView ->
                (titleView as? TextView)?.let { textView ->
                    textView.text = nativeAdData.title
                }
            }

            adView.descView?.let { descView ->
                (descView as? TextView)?.let { textView ->
                    textView.text = nativeAdData.description
                }
            }

            adView.callToActionView?.let { ctaView ->
                (ctaView as? TextView)?.let { textView ->
                    textView.text = nativeAdData.buttonText
                }
            }

            // handle media view
            adView.mediaView?.let { mediaView ->
                mediaView.removeAllViews()
                val adMediaView = nativeAdData.mediaView
                // Pangle's media view is sized to wrap its content, then added across the full
                // width of the container and centred in it.
                adMediaView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                mediaView.addView(
                    adMediaView, RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                )
            }

            // handle icon
            nativeAdData.icon?.let { icon ->
                adView.adIconView?.let { iconContainer ->
                    iconContainer.removeAllViews()
                    // The icon container is emptied and filled with a new ImageView each time.
                    // Glide loads the icon URL into it as a bitmap in the background.
                    val imageView = ImageView(adView.context).apply {
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    iconContainer.addView(imageView)
                    Glide.with(imageView).asBitmap().load(icon.imageUrl)
                        .into(imageView)
                }
            }

            // Every asset view that exists is clickable. The creative list holds the whole ad view
            // plus the call-to-action, so the call-to-action appears in both lists.
            val clickViews = mutableListOf<View>().apply {
                adView.callToActionView?.let { add(it) }
                adView.adIconView?.let { add(it) }
                adView.mediaView?.let { add(it) }
                adView.titleView?.let { add(it) }
                adView.descView?.let { add(it) }
            }
            // set click
            val creativeViews = mutableListOf<View>().apply {
                add(adView)
                adView.callToActionView?.let { add(it) }
            }
            // The fourth argument is null, and events come back to the wrapper through
            // PangleInteractionListener.
            nativeAd!!.registerViewForInteraction(
                adView, clickViews, creativeViews, null,
                PangleInteractionListener(wrapper)
            )

            val params =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(
                        RelativeLayout.END_OF
                    )
                }
            // The container is emptied first, so after a successful render it holds only this ad
            // view.
            view.removeAllViews()
            view.addView(adView, params)

            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    class NativeAdLoadListener(
        private val adAdapter: PangleNativeAdAdapter,
        private val adInfoInner: OMAdInfoInner?
    ) : PAGNativeAdLoadListener {
        override fun onError(i: Int, s: String) {
            adAdapter.onAdErrorCode(i, s)
        }

        override fun onAdLoaded(pagNativeAd: PAGNativeAd?) {
            val nativeAd = pagNativeAd

            // The price comes from mediaExtraInfo["price"]. A missing value, a value that is not a
            // Double, or a failed read leaves it at 0.0. For example, 0.35 is reported and
            // attached to adInfoInner with a PangleBiddingNotifier, while 0.0 is skipped.
            if (pagNativeAd != null && pagNativeAd.mediaExtraInfo != null) {
                var price = 0.0
                try {
                    price = pagNativeAd.mediaExtraInfo["price"] as? Double ?: 0.0
                } catch (e: Exception) {
                }
                if (!(price < 1e-10)) {
                    adAdapter.reportPrice(price)
                    adInfoInner?.source = AdResultHolder(price, "", PangleBiddingNotifier(pagNativeAd))
                }
            }

            // The ad is stored before the null check, so a null result also clears any earlier ad.
            // onCodeChanged(6) is called before onAdReady.
            adAdapter.nativeAd = nativeAd
            if (nativeAd == null) {
                adAdapter.onAdErrorCode(-1, "feedAdListener loaded success .but ad no fill ")
            } else {
                adAdapter.onCodeChanged(6)
                adAdapter.onAdReady()
            }
        }
    }

    override fun destroy() {

    }
}
