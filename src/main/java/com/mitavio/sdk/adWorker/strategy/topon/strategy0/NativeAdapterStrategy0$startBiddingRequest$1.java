package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.api.toponCustom.ToponNotify;

/**
 * Answer of the placement's loader to the bid request {@link NativeAdapterStrategy0#startBiddingRequest}
 * started: a price is bid in USD, no bid fails the bid (the native adapter keeps no ready flag).
 * A null callback is tolerated.
 */
public final class NativeAdapterStrategy0$startBiddingRequest$1 implements ToponNotify {
    private final NativeAdapterStrategy0 adapter;
    private final ATBiddingListener callback;

    public NativeAdapterStrategy0$startBiddingRequest$1(NativeAdapterStrategy0 adapter, ATBiddingListener callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onC2SSuccess(double price) {
        if (callback != null) {
            callback.onC2SBiddingResultWithCache(ATBiddingResult.success(price, (String) null, null, ATAdConst.CURRENCY.USD), null);
        }
    }

    @Override
    public void onC2SFailed() {
        if (callback != null) {
            callback.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
        }
    }
}
