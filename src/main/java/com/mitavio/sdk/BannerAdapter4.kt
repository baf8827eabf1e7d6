/*
 * Loads a 320x50 PAGBannerAd, keeps it in bannerAd for showAd to place into a container, and
 * destroys it on the main thread. Load results arrive through BannerLoadListener, which fills
 * bannerAd, and show events through BannerInteractionListener, which reads showPending.
 */
package com.mitavio.sdk

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class BannerAdapter4(listener: AdEventListener) : BannerAdapter2(listener) {

    var bannerAd: PAGBannerAd? = null
    var showPending = false

    override fun loadAd(
        placementId: String?,
        isBidding: Boolean,
        extras: HashMap<String?, Any?>?
    ) {
        // Holds the ad_info extra for the load listener; a missing or non-OMAdInfoInner value
        // becomes null.
        val adInfoRef = Ref.ObjectRef<OMAdInfoInner?>()
        adInfoRef.element = runCatching {
            extras?.get("ad_info") as? OMAdInfoInner
        }.getOrNull()
        val bannerSize = PAGBannerSize.BANNER_W_320_H_50
        PAGBannerAd.loadAd(placementId, PAGBannerRequest(bannerSize), BannerLoadListener(placementId, this, adInfoRef))
    }

    override fun showAd(activity: Activity, group: ViewGroup?): Boolean {
        val banner = bannerAd ?: return false
        // Lets BannerInteractionListener report a single show for this call.
        showPending = true
        banner.setAdInteractionListener(BannerInteractionListener(this))
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.END_OF)
        // Throws if group is null; any existing children are replaced by the banner view.
        group!!.removeAllViews()
        group.addView(bannerAd?.bannerView)
        return true
    }

    override fun destroyAd() {
        // Runs asynchronously, so bannerAd may still be set when this returns; it is cleared even
        // if destroy throws.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                bannerAd?.destroy()
            } catch (th: Throwable) {
                th.printStackTrace()
            } finally {
                bannerAd = null
            }
        }
    }

    override fun resetState() {
    }

    override fun isNotReady(): Boolean {
        return false
    }
}
