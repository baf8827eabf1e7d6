package com.mitavio.sdk;

import android.os.Handler;
import android.os.Looper;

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
        // Pangle is started on the main thread.
        new Handler(Looper.getMainLooper()).post(new PangleInitCoroutine(listener, this)::run);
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
