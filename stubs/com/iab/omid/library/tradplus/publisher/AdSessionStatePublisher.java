package com.iab.omid.library.tradplus.publisher;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TradPlus SDK (not served):
// only the members the project's com.iab.omid.library.tradplus.internal.i calls. No ad sessions are ever measured.
public class AdSessionStatePublisher {
    private float volume;

    /** Publishes the device volume to the session. */
    public void a(float volume) {
        this.volume = volume;
    }
}
