package com.mitavio.sdk

import android.view.View
import com.bytedance.sdk.openadsdk.api.PAGAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.mitavio.sdk.api.bean.OMAdInfoInner

/** Win and loss notices of a Pangle bid, as PangleAppOpenBidding sends them for app-open ads. */
open class PangleBiddingNotifier(private val ad: PAGAd) : BidResultListener {
    override fun onWin(winner: OMAdInfoInner?) {
        ad.win(0.0)
    }

    override fun onLoss(loser: OMAdInfoInner?, winner: OMAdInfoInner?, reason: LossReason?) {
        val code = when (reason) {
            LossReason.BID_WIN_NOT_SHOW -> "2"
            LossReason.INTERNAL, LossReason.TIMEOUT -> "1"
            else -> "102"
        }
        if (winner != null) {
            ad.loss(winner.price, code, AdNetworkNames.getNetworkName(winner.format))
        } else {
            ad.loss(0.0, code, "")
        }
    }
}

/** The same for a rewarded ad. */
class PangleRewardedBidNotifier(ad: PAGAd) : PangleBiddingNotifier(ad)

/** A Pangle native ad while PangleNativeAdAdapter shows it. */
class PangleNativeAdWrapper(
    val nativeAd: PAGNativeAd,
    val adapter: PangleNativeAdAdapter,
    val placementId: String?
) {
    /** Set when a show starts, so its first impression is reported once. */
    var isPendingShow = false
}

/** Pangle's interaction events of a shown native ad, passed on to its adapter. */
class PangleInteractionListener(private val wrapper: PangleNativeAdWrapper) : PAGNativeAdInteractionListener {
    override fun onAdShowed() {
        if (wrapper.isPendingShow) {
            wrapper.isPendingShow = false
            wrapper.adapter.notifyAdShown()
        }
    }

    override fun onAdClicked() {
        wrapper.adapter.notifyAdClicked()
    }

    override fun onAdDismissed() {
        wrapper.adapter.notifyAdClosed()
    }
}
