package com.iab.omid.library.tradplus.internal;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TradPlus SDK (not served):
// only the members the project's com.iab.omid.library.tradplus.internal.i calls. No ad sessions are ever measured.
public class d {
    /** Told whether the app has an activity in the foreground. */
    public interface a_2 {
        void a(boolean active);
    }
}
