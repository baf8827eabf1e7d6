/*
 * Bid notifier that forwards a loader's bid outcome to a TradPlus token listener. It keeps the
 * owning adapter's loaded flag in step: success sets it true, while failure and unready set it
 * false.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class InterstitialBidListener implements TradplusBidNotify {
    public final InterstitialBidAdapter owner;
    public final TPBaseAdapter.OnC2STokenListener listener;

    public InterstitialBidListener(InterstitialBidAdapter adapter, TPBaseAdapter.OnC2STokenListener listener) {
        this.owner = adapter;
        this.listener = listener;
    }

    @Override
    public void onCustomUnReady() {
        owner.loaded = false;
    }

    @Override
    public void onC2SSuccess(double ecpm) {
        // The flag is set even when no listener was given.
        owner.loaded = true;
        if (null != listener) {
            HashMap<String, Object> stringStringHashMap = new HashMap<>();
            // Removing every '+' from this literal yields the key "ecpm". A bid of 1.25, for
            // example, is reported as the map {"ecpm": 1.25}.
            String anObject = "+++++ecpm+++++";
            String ecpmString = StringsKt.replace(anObject, "+", "", false);
            stringStringHashMap.put(ecpmString, ecpm);
            listener.onC2SBiddingResult(stringStringHashMap);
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
