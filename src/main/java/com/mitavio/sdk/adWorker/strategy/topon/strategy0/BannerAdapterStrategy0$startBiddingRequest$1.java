package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import android.content.Context;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.api.toponCustom.ToponNotify;

/**
 * Answer of the placement's loader to the bid request {@link BannerAdapterStrategy0#startBiddingRequest}
 * started: a price marks the adapter ready and bids it in USD, no bid clears ready and fails the
 * bid. A null callback is tolerated.
 */
public final class BannerAdapterStrategy0$startBiddingRequest$1 implements ToponNotify {
    private final BannerAdapterStrategy0 adapter;
    /** The context of the bid request (kept with the answer). */
    private final Context context;
    private final ATBiddingListener callback;

    public BannerAdapterStrategy0$startBiddingRequest$1(BannerAdapterStrategy0 adapter, Context context, ATBiddingListener callback) {
        this.adapter = adapter;
        this.context = context;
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
