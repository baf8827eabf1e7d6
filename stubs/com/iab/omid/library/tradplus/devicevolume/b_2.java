package com.iab.omid.library.tradplus.devicevolume;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TradPlus SDK (not served):
// only the members the project's com.iab.omid.library.tradplus.internal.i calls. No ad sessions are ever measured.
public class b_2 {
    /** A new volume calculator. */
    public a_2 a() {
        return new a_2();
    }
}
