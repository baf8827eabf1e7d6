package com.iab.omid.library.toponad.walking;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TopOn SDK (not served):
// only the members the project's com.iab.omid.library.toponad.internal.i calls. No ad sessions are ever measured.
public class TreeWalker {
    private static final TreeWalker INSTANCE = new TreeWalker();
    private boolean running;

    public static TreeWalker getInstance() {
        return INSTANCE;
    }

    /** Pauses walking the view tree (app in background). */
    public void g() {
        running = false;
    }

    /** Starts or resumes walking the view tree. */
    public void h() {
        running = true;
    }

    /** Stops walking the view tree. */
    public void j() {
        running = false;
    }
}
