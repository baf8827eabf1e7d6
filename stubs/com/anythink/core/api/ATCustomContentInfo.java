// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.core.api;

/** A price (or a placement) given to ATSDKGlobalSetting.customContentReviewResult. */
public class ATCustomContentInfo {
    private final String placementId;
    private final double customContentDouble;

    public ATCustomContentInfo(String placementId, Object extra) {
        this.placementId = placementId;
        this.customContentDouble = -1.0;
    }

    public ATCustomContentInfo(double price, Object extra) {
        this.placementId = null;
        this.customContentDouble = price;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getCustomContentDouble() {
        return customContentDouble;
    }
}
