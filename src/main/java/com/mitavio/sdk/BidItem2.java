/*
 * Gson model for one bid. Each field is bound to a short JSON key by SerializedName, so those
 * keys, not the Java field names, must match the server payload.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class BidItem2 {

    @SerializedName("kmq8")
    @Nullable
    private String auctionId;
    /**
     * Price is a primitive double, so a payload without this key leaves it at 0.0 rather than
     * null.
     */
    @SerializedName("nhjv")
    private double price;
    @SerializedName("t4el")
    @Nullable
    private String adId;
    @SerializedName("zg6w")
    @Nullable
    private String creativeUrl;
    @SerializedName("n4my")
    @Nullable
    private String advertiser;
    @SerializedName("s324")
    @Nullable
    private String dealId;
    @SerializedName("jssv")
    @Nullable
    private String adMarkup;

    public double getPrice() {
        return price;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCreativeUrl() {
        return creativeUrl;
    }

    public String getAdMarkup() {
        return adMarkup;
    }

    public String getDealId() {
        return dealId;
    }

    /**
     * Returns an empty string, so logging a bid shows none of its fields.
     */
    @Override
    public String toString() {
        return "";
    }
}
