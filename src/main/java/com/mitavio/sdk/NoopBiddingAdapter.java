/*
 * Ad service whose initialize posts an AdMob init task to the main thread. Its bidding methods
 * return a null token and empty strings.
 */
package com.mitavio.sdk;

import android.os.Handler;
import android.os.Looper;

public final class NoopBiddingAdapter extends AdService {

    @Override
    public void initialize(InitCallbackWrapper callback) {
        // Posted to the main thread, so initialize returns before AdMobInitCoroutine finishes.
        new Handler(Looper.getMainLooper()).post(new AdMobInitCoroutine(callback)::run);
    }

    @Override
    public String getBiddingToken() {
        // Returns null, not an empty string, unlike the other bidding methods here.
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
