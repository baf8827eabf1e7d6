/*
 * Forwards a loader's bid outcome to TradPlus for a reward adapter. It sets the adapter's loaded
 * flag true on success and false on failure or unready.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

public final class RewardBidListener implements TradplusBidNotify {
    public final RewardBidAdapter owner;
    public final TPBaseAdapter.OnC2STokenListener listener;

    public RewardBidListener(RewardBidAdapter adapter, TPBaseAdapter.OnC2STokenListener listener) {
        this.owner = adapter;
        this.listener = listener;
    }

    @Override
    public void onCustomUnReady() {
        owner.loaded = false;
    }

    @Override
    public void onC2SSuccess(double ecpm) {
        owner.loaded = true;
        if (null != listener) {
            // Unlike the interstitial listener, this passes the raw ecpm value rather than a map.
            listener.onC2SBiddingResult(ecpm);
        }
    }

    @Override
    public void onC2SFailed() {
        owner.loaded = false;
        if (null != listener) {
            listener.onC2SBiddingFailed("", "bid failed");
        }
    }

    @Override
    public String getRequestId() {
        // Returns the request id of the adapter that created this listener.
        return owner.requestId;
    }
}
