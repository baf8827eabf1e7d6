package com.mitavio.sdk.api.toponCustom;

/**
 * Answer to a TopOn custom adapter's bid (strategy 1). The adapters implement {@link #onResult}
 * (null: no bid); the SDK's strategies answer through the other methods.
 */
public interface ToponStrategy1Notify {
    void onResult(ToponBidResult result);

    default String getRequestId() {
        return "";
    }

    default void onC2SSuccess(double price) {
        onResult(new ToponBidResult(true, price));
    }

    default void onC2SFailed() {
        onResult(null);
    }

    /** The ad that won the bid is no longer ready. */
    default void onToponCustomUnReady() {
        onResult(new ToponBidResult(false, 0.0));
    }
}
