package com.iab.omid.library.toponad.devicevolume;

import android.content.Context;
import android.os.Handler;

// Stand-in for the IAB Open Measurement SDK as repackaged inside the TopOn SDK (not served):
// only the members the project's com.iab.omid.library.toponad.internal.i calls. No ad sessions are ever measured.
public class e_2 {
    /** A volume observer that reports to the listener. */
    public d a(Handler handler, Context context, a_2 calculator, c listener) {
        return new d(handler, context, calculator, listener);
    }
}
