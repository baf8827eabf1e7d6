/*
 * Gson model for a seat bid holding one BidItem2, a currency and a bid id. Its auctionId uses the
 * same JSON key as BidItem2's auctionId.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SeatBid {

    @SerializedName("kmq8")
    @Nullable
    private String auctionId;
    @SerializedName("bid")
    @Nullable
    private BidItem2 bid;
    @SerializedName("cur")
    @Nullable
    private String currency;
    @SerializedName("bidid")
    @Nullable
    private String bidId;

    public String getCurrency() {
        return currency;
    }

    public BidItem2 getBid() {
        return bid;
    }

    /**
     * Returns an empty string, so logging hides every field.
     */
    @Override
    public String toString() {
        return "";
    }
}
