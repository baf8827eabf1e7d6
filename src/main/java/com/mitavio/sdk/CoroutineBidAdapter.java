package com.mitavio.sdk;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Ad service whose init runs PangleInitCoroutine with this adapter, and which returns no token and
 * empty bid strings.
 */
public final class CoroutineBidAdapter extends AdService {
    /**
     * No code in this class changes retryCount.
     */
    public int retryCount;


    @Override
    public void initialize(InitCallbackWrapper listener) {
        // Launched on GlobalScope, so initialize returns before the coroutine finishes.
        BuildersKt.c(GlobalScope.INSTANCE, Dispatchers.c, null, new PangleInitCoroutine(listener, this, null), 2);
    }

    @Override
    public String getBiddingToken() {
        return null;
    }

    @Override
    public String getBidPayload(double bid, String unitId) {
        return "";
    }

    @Override
    public String getLossNotice(String auctionId, double winPrice, LossReason listener) {
        return "";
    }

    @Override
    public String getBidRequestId(double maxPrice, String unitId) {
        return "";
    }

}
