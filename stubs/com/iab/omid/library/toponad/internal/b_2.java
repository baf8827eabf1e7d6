package com.iab.omid.library.toponad.internal;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TopOn SDK (not served):
// only the members the project's com.iab.omid.library.toponad.internal.i calls. No ad sessions are ever measured.
public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private d.a_2 listener;
    private boolean tracking;

    public static b_2 g() {
        return INSTANCE;
    }

    /** Sets who is told about foreground changes. */
    public void a(d.a_2 listener) {
        this.listener = listener;
    }

    /** Starts tracking the foreground state. */
    public void e() {
        tracking = true;
    }

    /** Stops tracking the foreground state. */
    public void f() {
        tracking = false;
    }
}
