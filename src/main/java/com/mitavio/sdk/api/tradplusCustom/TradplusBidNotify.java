package com.mitavio.sdk.api.tradplusCustom;

/** Answer to a TradPlus custom adapter's bid, keyed by the adapter's request id. */
public interface TradplusBidNotify {
    String getRequestId();

    void onC2SSuccess(double price);

    void onC2SFailed();

    /** The ad that won the bid is no longer ready. */
    void onCustomUnReady();
}
