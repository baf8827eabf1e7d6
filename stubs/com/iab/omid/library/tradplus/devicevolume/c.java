package com.iab.omid.library.tradplus.devicevolume;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TradPlus SDK (not served):
// only the members the project's com.iab.omid.library.tradplus.internal.i calls. No ad sessions are ever measured.
public interface c {
    /** The device volume changed. */
    void a(float volume);
}
