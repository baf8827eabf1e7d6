// Stand-in for the IAB Open Measurement SDK as repackaged inside TradPlus
// (com.iab.omid.library.tradplus, not served). Only the members tasks/DispatchTask names are here.
package com.iab.omid.library.tradplus.adsession;

public final class AdEvents {
    private AdEvents() {
    }

    public static AdEvents createAdEvents(AdSession session) {
        return session == null ? null : new AdEvents();
    }

    public void loaded() {
    }

    public void impressionOccurred() {
    }
}
