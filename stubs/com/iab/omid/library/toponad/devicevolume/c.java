package com.iab.omid.library.toponad.devicevolume;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TopOn SDK (not served):
// only the members the project's com.iab.omid.library.toponad.internal.i calls. No ad sessions are ever measured.
public interface c {
    /** The device volume changed. */
    void a(float volume);
}
