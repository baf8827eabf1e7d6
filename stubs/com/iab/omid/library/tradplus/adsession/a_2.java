package com.iab.omid.library.tradplus.adsession;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TradPlus SDK (not served):
// only the members the project's com.iab.omid.library.tradplus.internal.i calls. No ad sessions are ever measured.
public class a_2 {
    private final com.iab.omid.library.tradplus.publisher.AdSessionStatePublisher publisher = new com.iab.omid.library.tradplus.publisher.AdSessionStatePublisher();

    public com.iab.omid.library.tradplus.publisher.AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
