package com.mitavio.sdk.api.toponCustom;

/** Answer to a TopOn custom adapter's bid (strategy 0): the bid price, or no bid. */
public interface ToponNotify {
    void onC2SSuccess(double price);

    void onC2SFailed();
}
