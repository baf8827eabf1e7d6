package com.mitavio.sdk.api.bean;

/**
 * Public view of a loaded ad handed to the app: its unit, price, format and the network that
 * filled it, and the revenue of its impression (OMAdInfoInner.setPrice keeps it).
 */
public final class OMAdInfo {
    public String unitId;
    public double price;
    public int format;
    /** Id of the network that filled the ad (4 AdMob, 6 Pangle, 11 Meta, 26 TopOn ...). */
    public int state;
    public double revenue;

    public OMAdInfo() {
        this("", 0.0, 0, -1);
    }

    public OMAdInfo(String unitId, double price, int format, int state) {
        this.unitId = unitId;
        this.price = price;
        this.format = format;
        this.state = state;
    }

    @Override
    public String toString() {
        return "OMAdInfo{unitId=" + unitId + ", price=" + price + ", format=" + format
                + ", state=" + state + ", revenue=" + revenue + "}";
    }
}
