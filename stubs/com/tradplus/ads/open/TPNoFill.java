// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open;

import android.os.Handler;
import android.os.Looper;

/** Helper of this stand-in: posts the SDK's callbacks on the main thread. */
public final class TPNoFill {
    private TPNoFill() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
