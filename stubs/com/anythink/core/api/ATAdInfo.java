// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.core.api;

import java.util.Collections;
import java.util.Map;

/** Info of a filled ad; never produced by this stand-in, which fills nothing. */
public class ATAdInfo {
    public double getEcpm() { return 0.0; }
    public double getPublisherRevenue() { return 0.0; }
    public int getNetworkFirmId() { return 0; }
    public String getAdsourceId() { return ""; }
    public String getPlacementId() { return ""; }
    public String getTopOnPlacementId() { return ""; }
    public String getNetworkPlacementId() { return ""; }
    public String getCurrency() { return "USD"; }
    public String getEcpmPrecision() { return ""; }
    public int isHeaderBiddingAdsource() { return 0; }
    public Map<String, Object> getExtInfoMap() { return Collections.emptyMap(); }
}
