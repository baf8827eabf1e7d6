/*
 * Adapts Pangle rewarded ads to the SDK's rewarded adapter contract. loadAd puts an optional ad
 * info object from the extras into a Ref shared with the load listener. On success that listener
 * reads a price from the ad's extra info, attaches a bid notifier to the ad info and stores the
 * ad. showAd installs an interaction listener that turns the first showed event of each show into
 * an impression and forwards dismissals, clicks and rewards.
 */
package com.mitavio.sdk

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlin.jvm.internal.Ref

class PangleRewardedAdapter(
    listener: AdEventListener
) : RewardedAdapter(listener) {

    private var rewardedAd: PAGRewardedAd? = null
    /**
     * Set by showAd and cleared by the first onAdShowed, so repeated showed events for one show
     * count as one impression.
     */
    private var showPending = false

    override fun loadAd(adUnitId: String, extras: HashMap<String, Any>) {
        val adInfoRef = Ref.ObjectRef<OMAdInfoInner?>()
        try {
            // A value of another type throws on the cast; the throw is swallowed and leaves the
            // ref null, so the listener then skips attaching bid data.
            adInfoRef.element = extras["ad_info"] as OMAdInfoInner?
        } catch (_: Throwable) {}

        PAGRewardedAd.loadAd(adUnitId, PAGRewardedRequest(), PangleRewardedLoadListener(adUnitId, this, adInfoRef))
    }

    override fun showAd(activity: Activity): Boolean {
        if (rewardedAd != null && activity != null) {
            showPending = true
            rewardedAd!!.setAdInteractionListener(PangleRewardedInteractionListener(this))
            rewardedAd?.show(activity)
            return true
        }
        return false
    }

    override fun destroyAd() {
        rewardedAd = null
    }

    override fun isNotReady(): Boolean = false

    override fun resetState() {}

    private class PangleRewardedLoadListener(
        placementId: String,
        private val adapter: PangleRewardedAdapter,
        private val adHolder: Ref.ObjectRef<OMAdInfoInner?>
    ) : PAGRewardedAdLoadListener {

        override fun onError(code: Int, message: String) {
            adapter.onLoadFailed(code, message)
        }

        override fun onAdLoaded(rewardedAd: PAGRewardedAd?) {
            val adInfo = adHolder.element
            val self = adapter
            if (rewardedAd != null && rewardedAd.mediaExtraInfo != null) {
                // Only a Double under the price key is used; any other value, a missing key or a
                // lookup error gives 0.0.
                val price = try {
                    rewardedAd.mediaExtraInfo["price"] as? Double ?: 0.0
                } catch (_: Exception) {
                    0.0
                }
                // Prices of 1e-10 and above are reported and wrapped with a notifier bound to this
                // ad.
                if (!(price < 1e-10)) {
                    self.reportPrice(price)
                    adInfo?.source = AdResultHolder(
                        price,
                        "",
                        PangleRewardedBidNotifier(rewardedAd)
                    )
                }
            }
            self.rewardedAd = rewardedAd
            // The ad is stored and success is signalled whether or not a price was found.
            self.onCodeChanged(6)
            self.onLoadSuccess()
        }
    }

    private class PangleRewardedInteractionListener(
        private val adapter: PangleRewardedAdapter
    ) : PAGRewardedAdInteractionListener {

        override fun onAdDismissed() {
            adapter.onAdDismissed()
        }

        override fun onAdShowed() {
            val self = adapter
            if (self.showPending) {
                self.showPending = false
                self.onAdImpression()
            }
        }

        override fun onAdClicked() {
            adapter.onAdClicked()
        }

        override fun onUserEarnedReward(item: PAGRewardItem) {
            val rewardAmount = item.rewardAmount
            adapter.listener?.onRewarded(rewardAmount)
        }

        override fun onUserEarnedRewardFail(errorCode: Int, errorMsg: String) {
        }
    }
}
