package com.iab.omid.library.toponad.adsession;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TopOn SDK (not served):
// only the members the project's com.iab.omid.library.toponad.internal.i calls. No ad sessions are ever measured.
public class a_2 {
    private final com.iab.omid.library.toponad.publisher.AdSessionStatePublisher publisher = new com.iab.omid.library.toponad.publisher.AdSessionStatePublisher();

    public com.iab.omid.library.toponad.publisher.AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
