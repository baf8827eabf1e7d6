package com.iab.omid.library.toponad.devicevolume;

import android.content.Context;
import android.os.Handler;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TopOn SDK (not served):
// only the members the project's com.iab.omid.library.toponad.internal.i calls. No ad sessions are ever measured.
public class d {
    private final Handler handler;
    private final Context context;
    private final a_2 calculator;
    private final c listener;

    public d(Handler handler, Context context, a_2 calculator, c listener) {
        this.handler = handler;
        this.context = context;
        this.calculator = calculator;
        this.listener = listener;
    }

    /** Starts observing: reports the current volume once. */
    public void c() {
        listener.a(calculator.a(context));
    }

    /** Stops observing. */
    public void d() {
    }
}
