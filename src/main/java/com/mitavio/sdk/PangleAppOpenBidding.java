/*
 * Reports the bidding outcome to a Pangle app-open ad. A win is sent with price 0. A loss sends
 * the winner's price and network name, with reason "2" for BID_WIN_NOT_SHOW, "1" for INTERNAL or
 * TIMEOUT and "102" for any other reason.
 */
package com.mitavio.sdk;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.mitavio.sdk.api.bean.OMAdInfoInner;

public final class PangleAppOpenBidding implements BidResultListener {
    public final PAGAppOpenAd appOpenAd;

    public PangleAppOpenBidding(PAGAppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    @Override
    public final void onWin(OMAdInfoInner instance) {
        // The price sent is always 0, whatever the instance holds.
        appOpenAd.win(0d);
    }

    @Override
    public final void onLoss(OMAdInfoInner instance, OMAdInfoInner winInfo, LossReason reason) {
        String winReason;
        if (reason == LossReason.BID_WIN_NOT_SHOW) {
            winReason = "2";
        } else if (reason == LossReason.INTERNAL || reason == LossReason.TIMEOUT) {
            winReason = "1";
        } else {
            winReason = "102";
        }
        // Without winner info, the loss is sent with price 0 and an empty network name.
        if (winInfo != null) {
            appOpenAd.loss(winInfo.price, winReason, AdNetworkNames.getNetworkName(winInfo.format));
        } else {
            appOpenAd.loss(0d, winReason, "");
        }
    }
}
