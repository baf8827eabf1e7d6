package com.mitavio.sdk.api.toponCustom;

/** What a strategy-1 bid answer carries: whether an ad is ready and its bid. */
public final class ToponBidResult {
    private final boolean ready;
    private final double bid;

    public ToponBidResult(boolean ready, double bid) {
        this.ready = ready;
        this.bid = bid;
    }

    public boolean isReady() {
        return ready;
    }

    public double getBid() {
        return bid;
    }
}
