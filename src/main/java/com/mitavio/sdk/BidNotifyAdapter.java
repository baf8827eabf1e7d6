/*
 * Passes bid outcomes from a BiddingAd back to a TradPlus banner adapter. Success marks the owner
 * loaded and passes the price to the C2S token listener, failure marks it not loaded and reports
 * "bid failed", and an unready custom ad only clears loaded. With a null listener, only the flag
 * changes.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

/**
 * TradPlus Bid 回调
 */
public final class BidNotifyAdapter implements TradplusBidNotify {

    public final TradplusBannerBidAdapter owner;

    public final TPBaseAdapter.OnC2STokenListener listener;

    public BidNotifyAdapter(TradplusBannerBidAdapter sdkType, TPBaseAdapter.OnC2STokenListener eventListener) {
        this.owner = sdkType;
        this.listener = eventListener;
    }

    @Override
    public final String getRequestId() {
        return owner.requestId;
    }

    @Override
    public final void onC2SFailed() {
        owner.loaded = false;
        if (null != listener) {
            listener.onC2SBiddingFailed("", "bid failed");
        }
    }

    @Override
    public final void onC2SSuccess(double price) {
        owner.loaded = true;
        if (null != listener) {
            listener.onC2SBiddingResult(price);
        }
    }

    @Override
    public final void onCustomUnReady() {
        owner.loaded = false;
    }
}
