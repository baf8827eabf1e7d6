package com.mitavio.sdk;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Ad service with no bidding support. It returns a null token and empty strings for every bid
 * field.
 */
public final class NoopBiddingAdapter extends AdService {

    @Override
    public void initialize(InitCallbackWrapper callback) {
        // Launched on GlobalScope, so initialize returns before AdMobInitCoroutine finishes.
        BuildersKt.c(GlobalScope.INSTANCE, Dispatchers.c, null, new AdMobInitCoroutine(callback, null), 2);
    }

    @Override
    public String getBiddingToken() {
        // Null rather than an empty string, so callers must check for null.
        return null;
    }

    @Override
    public String getBidPayload(double bidPrice, String unitId) {
        return "";
    }

    @Override
    public String getLossNotice(String bidId, double price, LossReason reason) {
        return "";
    }

    @Override
    public String getBidRequestId(double bidPrice, String unitId) {
        return "";
    }
}
