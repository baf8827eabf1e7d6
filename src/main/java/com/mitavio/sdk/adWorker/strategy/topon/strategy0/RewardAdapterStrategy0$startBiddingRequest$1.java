package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.api.toponCustom.ToponNotify;

/**
 * Answer of the placement's loader to the bid request {@link RewardAdapterStrategy0#startBiddingRequest}
 * started: a price marks the adapter ready and bids it in USD, no bid clears ready and fails the
 * bid. A null callback is tolerated.
 */
public final class RewardAdapterStrategy0$startBiddingRequest$1 implements ToponNotify {
    private final RewardAdapterStrategy0 adapter;
    private final ATBiddingListener callback;

    public RewardAdapterStrategy0$startBiddingRequest$1(RewardAdapterStrategy0 adapter, ATBiddingListener callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onC2SSuccess(double price) {
        adapter.adReady = true;
        if (callback != null) {
            callback.onC2SBiddingResultWithCache(ATBiddingResult.success(price, (String) null, null, ATAdConst.CURRENCY.USD), null);
        }
    }

    @Override
    public void onC2SFailed() {
        adapter.adReady = false;
        if (callback != null) {
            callback.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
        }
    }
}
