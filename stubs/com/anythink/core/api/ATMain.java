// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/** Helper of this stand-in: posts the SDK's callbacks on the main thread. */
public final class ATMain {
    private ATMain() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
