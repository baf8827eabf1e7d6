/*
 * Immutable value holding an ad's revenue, its key and the listener that is told the bid result.
 */
package com.mitavio.sdk;

/**
 * 广告报价
 */
public final class AdResultHolder {

    public AdResultHolder(double money, String key, BidResultListener listener) {
        this.revenue = money;
        this.adId = key;
        this.callback = listener;
    }

    public final double revenue;
    public final String adId;
    public final BidResultListener callback;
}
