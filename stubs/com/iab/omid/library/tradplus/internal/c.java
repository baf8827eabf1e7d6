package com.iab.omid.library.tradplus.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TradPlus SDK (not served):
// only the members the project's com.iab.omid.library.tradplus.internal.i calls. No ad sessions are ever measured.
public class c {
    private static final c INSTANCE = new c();
    private final ArrayList<com.iab.omid.library.tradplus.adsession.a_2> sessions = new ArrayList<>();

    public static c c() {
        return INSTANCE;
    }

    /** The active ad sessions; none here. */
    public Collection<com.iab.omid.library.tradplus.adsession.a_2> a() {
        return Collections.unmodifiableCollection(sessions);
    }
}
