package com.mitavio.sdk;

/**
 * One ad of a {@link BidRequest}: the network's bidding token, the ad's timestamp (the response
 * seat carries it back so the bid can be matched to its ad), the ad's extra data and the slot size.
 */
public final class BidRequestSlot {

    private String token;
    private long timestamp;
    private String extraData;
    private int width;
    private int height;

    public void setToken(String token) {
        this.token = token;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getToken() {
        return token;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
