/*
 * Sets the owner's loaded flag before it forwards each bid result, so the flag already matches the
 * outcome when the TradPlus listener runs. An unready notice only clears the flag.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

/**
 * Relays the app-open loader's bid outcome to TradPlus and keeps the owner's loaded flag in step
 * with it.
 */
public final class SplashBidListener implements TradplusBidNotify {
    public final SplashBidAdapter owner;
    public final TPBaseAdapter.OnC2STokenListener listener;

    public SplashBidListener(SplashBidAdapter owner, TPBaseAdapter.OnC2STokenListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public String getRequestId() {
        return owner.requestId;
    }

    @Override
    public void onCustomUnReady() {
        owner.loaded = false;
    }

    @Override
    public void onC2SSuccess(double ecpm) {
        owner.loaded = true;
        // With a null listener the flag still changes; only the report is skipped.
        if (null != listener) {
            listener.onC2SBiddingResult(ecpm);
        }
    }

    @Override
    public void onC2SFailed() {
        owner.loaded = false;
        if (null != listener) {
            // Failure goes out with an empty error code and a fixed message.
            listener.onC2SBiddingFailed("", "bid failed");
        }
    }
}
